package com.Valrolio.contactsmanager;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
* Manage database explorer import activity. 
*/
public class ExplorerImport extends Activity {	

	public final String className = ExplorerImport.class.getName();

	// Files strings and paths
	public String selectedPath, fileName;
	public final String packageName = "com.Valrolio.contactsmanager";
	public final String dbFileName = "ContactsManager.db";
	File rootDir, selectedDbFile;
	public File selectedFile;
	/**
	 * Same database path as the export screen. Importing overwrites this file in place.
	 */
	private final File dbFile = new File(Environment
            .getDataDirectory() + "/data/" + this.packageName + "/databases/" + this.dbFileName);
		

	//Layout interface items
	Button importButton;
	TextView messageView;
	ImageView imageView;
	ListView fileList;
	
	// Database handling objects
	private FileInputStream fileInputStream;
	private FileOutputStream fileOutputStream;

	FileListAdapter adapter;
	
	//Generic context, set to the activity in onCreate
	static Context context;
	
	//Array supported extensions, could be db's extensions or others (or any)...
	ArrayList extensions;
	
	//Filter for the supported extensions
	private FileFilter extensionFilter;
	
	/**
	* Populate the list with file and directory entries found in the supplied dir.
	*
	* @param dir
	*/
	final void populateList(File dir) {

		File[] files;
		
		// With no extension filter every entry is listed. A null result from listFiles makes the
		// loop throw, and the catch leaves the list empty.
		if (extensionFilter != null){
			files = dir.listFiles(extensionFilter);
		}
		else{
			files = dir.listFiles();
		}		
		this.setTitle(getString(R.string.Dir) + dir.getName());
		List dirs = new ArrayList();
		List dbs = new ArrayList();
		try {
			for (File file : files) {
				if (file.isDirectory() && !file.isHidden()){
					dirs.add(new FileEntry(file.getName(), "Folder", file.getAbsolutePath(),true,false));
				}
				else{
					// Hidden files are skipped, like hidden folders.
					if (!file.isHidden()){
						dbs.add(new FileEntry(file.getName(),getString(R.string.Size)+file.length(),file.getAbsolutePath(),false,false));
					}					
				}										
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Folders are listed first, then files, each group sorted through FileEntry's comparison.
		Collections.sort(dirs);
		Collections.sort(dbs);
		dirs.addAll(dbs);

		// Only the name is compared, so any folder named like the storage root also hides the
		// parent entry.
		if (!dir.getName().equalsIgnoreCase(Environment
	                        .getExternalStorageDirectory().getName()))
			if (dir.getParentFile()!=null){
				dirs.add(0, new FileEntry("/", "ParentDirectory", dir.getParent(),false,true));
			}
		// Depends on the static context set in onCreate.
		adapter = new FileListAdapter(context,R.layout.mylist,dirs);
		this.fileList.setAdapter(adapter);		
	}
	
	/**
	* Copy a file from source to destination.
	*
	* @param src
	* @param dst
	* @throws IOException
	*/
	private void copyFile(File src, File dst) throws IOException {
		fileInputStream = new FileInputStream(src);
		FileChannel inChannel = fileInputStream.getChannel();
		// Opening the output truncates the current database before the copy starts.
		fileOutputStream = new FileOutputStream(dst);
		FileChannel outChannel = fileOutputStream.getChannel();
		try {inChannel.transferTo(0, inChannel.size(), outChannel);
		} finally {
		   if (inChannel != null) inChannel.close();
		   if (outChannel != null) outChannel.close();
		}
	}

	/**
	* Copy the selected file over the application database.
	*
	* @return true on success
	*/
			
	protected boolean importDatabase() {
		boolean result = true;
		try {
        	// Creates the database file if it does not exist yet. Returns false when it already
        	// does.
        	dbFile.createNewFile();
        	this.copyFile(selectedDbFile, dbFile);
        	Toast.makeText(this.context,ContactsManager.importMsg, Toast.LENGTH_LONG).show();
        }catch (IOException e) {
        	Toast.makeText(this.context, e.getMessage().toString(), Toast.LENGTH_LONG).show();
        	result = false;
		}
		return result;
	}
	/**
	* Initialise the layout and list the external storage root.
	* 
	* @param Bundle
	*/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.explorerimpo);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);	
		// Assigned before populateList, which needs it for the adapter.
		this.context = this;
		importButton = (Button) findViewById(R.id.Button05);
		messageView = (TextView)findViewById(R.id.textView2);
		fileList = (ListView) findViewById(R.id.listView1);
		imageView = (ImageView)findViewById(R.id.imageView2);
		// The import button starts disabled.
		importButton.setEnabled(false);
		//Check if this explorer was called with specified selected supported file extensions...
		//if not, all files are listed...
	    Bundle b = getIntent().getExtras();
	    if (b != null){
	    	if ( b.getStringArrayList("EXTENSIONS") != null){
	    		this.extensions = b.getStringArrayList("EXTENSIONS");
	    		// The filter is only built when the caller passed an EXTENSIONS list. Otherwise
	    		// all files are listed.
	    		this.extensionFilter = new ImportExtensionFileFilter(this);
	    	}    		    		    		   			    		    	
	    }
	    
		rootDir = new File(Environment.getExternalStorageDirectory()
                            .getAbsolutePath());
		populateList(rootDir);		
		this.fileList.setOnItemClickListener(new ExplorerItemClickListener(this));
		this.importButton.setOnClickListener(new ImportDatabaseClickListener(this));
	}
}

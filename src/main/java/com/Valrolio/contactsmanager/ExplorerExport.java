/*
 * Lets the user browse external storage and copy the app's SQLite database file into a folder
 * under a typed name with ".cmng" appended. onCreate binds the widgets, builds an extension filter
 * when the launching intent carries an "EXTENSIONS" list, lists the storage root through
 * populateList and attaches list and button listeners built from this activity. populateList
 * rebuilds the adapter for any folder; exportDatabase copies dbFile into the static exportDir
 * through copyFile, shareDatabase sends sharedFile through a chooser and showConfirmDialog asks
 * before a delete. exportDir and sharedFile are not assigned in this class, so they must be set
 * before export or share run.
 */
package com.Valrolio.contactsmanager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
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
* Manage database explorer export activity. 
*/
public class ExplorerExport extends Activity {	

	public final String className = ExplorerExport.class.getName();

	// Files strings and paths
	public static File exportDir;
	public String selectedPath, exportFileName;
	/**
	 * Combined with dbFileName to build dbFile; both must match the app's package and database
	 * name for the export to reach the live database.
	 */
	public final String packageName = "com.Valrolio.contactsmanager";
	public final String dbFileName = "ContactsManager.db";
	/**
	 * rootDir is the storage root listed first and named in the export toast; shareDatabase needs
	 * sharedFile set before it runs.
	 */
	File rootDir, currentDir, sharedFile;
	public File selectedFile;
	/**
	 * Built from the data directory, package name and database name, e.g. "/data" +
	 * "/data/com.Valrolio.contactsmanager/databases/ContactsManager.db" when the data
	 * directory is "/data".
	 */
	private final File dbFile = new File(Environment
            .getDataDirectory() + "/data/" + this.packageName + "/databases/" + this.dbFileName);
		

	//Layout interface items
	Button okButton, shareButton, exportButton, confirmButton, cancelButton;
	TextView messageView;
	EditText fileNameInput;
	ListView fileList;
	Dialog confirmDialog;
	
	// Database handling objects
	private FileInputStream fileInputStream;
	private FileOutputStream fileOutputStream;

	/**
	 * Replaced on every populateList call, so it always reflects the folder listed last.
	 */
	FileListAdapter adapter;
	
	//Generic context, set to the activity in onCreate
	static Context context;
	
	//Array supported extensions, could be db's extensions or others (or any)...
	ArrayList extensions;
	
	//Filter for the supported extensions
	FileFilter extensionFilter;
	
	/**
	* Populate the list with file and directory entries found in the supplied dir.
	*
	* @param dir
	*/
	final void populateList(File dir) {

		// listFiles returns null when dir cannot be read; the enhanced for below then throws, the
		// catch swallows it and the list shows at most the parent entry.
		File[] files;
		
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
				// Hidden entries are skipped in both branches, so dot-folders and dot-files are
				// not listed.
				if (file.isDirectory() && !file.isHidden()){
					dirs.add(new FileEntry(file.getName(), "Folder", file.getAbsolutePath(),true,false));
				}
				else{
					if (!file.isHidden()){
						// The second column is the localized Size label followed by the byte
						// count, e.g. 2048 for a 2 KB file.
						dbs.add(new FileEntry(file.getName(),getString(R.string.Size)+file.length(),file.getAbsolutePath(),false,false));
					}					
				}										
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Folders and files are sorted separately by FileEntry's natural order, then files are
		// appended, so every folder comes before every file.
		Collections.sort(dirs);
		Collections.sort(dbs);
		dirs.addAll(dbs);

		// No parent entry is added when the listed folder's name equals the external storage
		// root's name (ignoring case), which stops upward browsing at the root; the test compares
		// names only.
		if (!dir.getName().equalsIgnoreCase(Environment
	                        .getExternalStorageDirectory().getName()))
			if (dir.getParentFile()!=null){
				dirs.add(0, new FileEntry("/", "ParentDirectory", dir.getParent(),false,true));
			}
		// Uses the static context assigned in onCreate, so populateList must not run before
		// onCreate.
		adapter = new FileListAdapter(context,R.layout.mylist,dirs);
		fileList.setAdapter(adapter);		
	}
	
	/**
	* Copy a file from source to destination.
	*
	* @param src
	* @param dst
	* @throws IOException
	*/
	private void copyFile(File src, File dst) throws IOException {
		// FileOutputStream truncates dst first, so an existing file is replaced rather than
		// appended to.
		fileInputStream = new FileInputStream(src);
		FileChannel inChannel = fileInputStream.getChannel();
		fileOutputStream = new FileOutputStream(dst);
		FileChannel outChannel = fileOutputStream.getChannel();
		// Requests the whole source, from byte 0 to its current size, in one channel transfer.
		try {inChannel.transferTo(0, inChannel.size(), outChannel);
		} finally {
		   if (inChannel != null) inChannel.close();
		   if (outChannel != null) outChannel.close();
		}
	}

	/**
	* Launches the confirm dialog
	*/
	final void showConfirmDialog() {

		// Built anew on each call, so confirmButton, cancelButton and messageView always point at
		// the newest dialog.
		confirmDialog = new Dialog(this.context);
		confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		confirmDialog.setContentView(R.layout.dlgconf);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		final Drawable d = new ColorDrawable(Color.BLACK);
		d.setAlpha(130);
		confirmDialog.getWindow().setBackgroundDrawable(d);
		confirmButton = (Button)confirmDialog.findViewById(R.id.button1);
		cancelButton = (Button) confirmDialog.findViewById(R.id.button2);
		messageView = (TextView) confirmDialog.findViewById(R.id.textView1);
		// Confirm goes to DeleteFileClickListener and cancel to CancelClickListener; both receive
		// this activity to reach its fields.
		messageView.setText(ContactsManager.deleteConfirmMsg);
		this.confirmButton.setOnClickListener(new DeleteFileClickListener(this));
		this.cancelButton.setOnClickListener(new CancelClickListener(this));
		confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));			
		confirmDialog.show();
	}
	/**
	* Share the database with installed applications that can do something...
	*/
	final void shareDatabase() {
			
		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);			
		// If sharedFile does not exist nothing happens and no chooser opens.
		if (sharedFile.exists()){
			shareIntent.setType("application/db");
			shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://"+sharedFile));
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, ContactsManager.shareText);
			shareIntent.putExtra(Intent.EXTRA_TEXT, ContactsManager.shareText);
			startActivity(Intent.createChooser(shareIntent, ContactsManager.shareText));
		}	
	}
			
	protected boolean exportDatabase() {
		boolean result = true;
		// An empty name box gives "contactsmanager.cmng"; typing "backup" gives "backup.cmng".
		if ( fileNameInput.getText().length()==0){
			exportFileName = "contactsmanager.cmng";
		}
		else{
			exportFileName = fileNameInput.getText().toString()+".cmng";
		}
		File export = new File(exportDir,exportFileName);	        
        try {
        	// createNewFile returns false for an existing file and that is ignored; copyFile then
        	// overwrites it.
        	export.createNewFile();
        	this.copyFile(dbFile, export);
        	// The success message names rootDir, the storage root, not exportDir.
        	Toast.makeText(this.context,ContactsManager.saveTextMsg+"\n"+rootDir, Toast.LENGTH_LONG).show();
        } catch(IOException e) {
        	// Any IOException from creating or copying becomes a toast and turns the result to
        	// false.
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
		setContentView(R.layout.explorerexpo);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);	
		// Stored in the static field that populateList, showConfirmDialog and the toasts use.
		this.context = this;
		exportButton = (Button) findViewById(R.id.Button05);
		okButton = (Button)findViewById(R.id.button1);
		shareButton = (Button) findViewById(R.id.Button01);
		fileList = (ListView) findViewById(R.id.listView1);
		fileNameInput = (EditText) findViewById(R.id.editText1);
		// Ok and share start disabled; nothing in this class enables them.
		okButton.setEnabled(false);
		this.shareButton.setEnabled(false);
		//Check if this explorer was called with specified selected supported file extensions...
		//if not, all files are listed...
	    Bundle b = getIntent().getExtras();
	    // Without extras or without an "EXTENSIONS" list, extensionFilter stays null and
	    // populateList lists every entry.
	    if (b != null){
	    	if ( b.getStringArrayList("EXTENSIONS") != null){
	    		this.extensions = b.getStringArrayList("EXTENSIONS");
	    		this.extensionFilter = new ExtensionFileFilter(this);
	    	}    		    		    		   			    		    	
	    }
	    
		rootDir = new File(Environment.getExternalStorageDirectory()
                            .getAbsolutePath());
		// The first listing is the storage root, which therefore gets no parent entry.
		populateList(rootDir);		
		this.fileList.setOnItemClickListener(new FileItemClickListener(this));
		this.okButton.setOnClickListener(new ConfirmDialogClickListener(this));
		this.exportButton.setOnClickListener(new ExportDatabaseClickListener(this));
		this.shareButton.setOnClickListener(new ShareDatabaseClickListener(this));;
	}
}

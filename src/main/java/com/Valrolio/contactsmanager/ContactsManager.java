/*
 * Main screen of a contacts list. It loads contact records from a local database into a list,
 * optionally filtered by a saved prefix, and lets the user call a code, edit records and give each
 * one a mark, a colour and a note. onCreate binds the views, loads a banner ad and hands off to
 * loadPreferences, which reads stored settings, fills the language strings, runs the hash checks
 * and, on first run, imports phone contacts once READ_CONTACTS is granted. Dialogs are built on
 * demand and wired to separate listener classes that receive this activity and work on its shared
 * fields such as nameValue, codeValue, markOk, colorChecked, the colour values and hsv. Permission
 * requests use codes 0, 1 and 2, which onRequestPermissionsResult maps to calling, importing and
 * opening settings.
 */
package com.Valrolio.contactsmanager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("NewApi")

public class ContactsManager extends Activity {


	 TextView statusText;
	 RelativeLayout lineLayout;
	 Button callButton;
	 TextView infoText;
	 /**
	  * loadPreferences and the save methods point all four preference fields at the same private
	  * file, so the keys frstrun, lang, shhelp and fltr share one store.
	  */
	 SharedPreferences firstRunPrefs = null;
	 /**
	  * Shared editor that each save method reassigns before writing one key and committing.
	  */
	 SharedPreferences.Editor prefsEditor;
	 SharedPreferences langPrefs = null;
	 SharedPreferences helpPrefs = null;
	 SharedPreferences filterPrefs = null;
	 /**
	  * Map returned by the last loadAll or searchByPrefix call; filterContacts replaces it with
	  * the filtered map.
	  */
	 HashMap contactMap;
	 /**
	  * Static, and set to this activity in onCreate. Every dialog, toast and preference lookup
	  * goes through it, so none of them can work before onCreate has run.
	  */
	 public static Context appContext;
     EditText searchEdit;
	 /**
	  * Data list handed to the list adapter. Each reload swaps it for the database's records or
	  * filteredRecords list.
	  */
	 ArrayList contacts = new ArrayList<>();
	 ListView contactsList;
	 /**
	  * Built at field initialisation with this activity. Every load or import method opens it
	  * again before use.
	  */
	 ContactsDatabase contactDb = new ContactsDatabase(this);
	 /**
	  * Record built for each phone contact during importContacts before it is inserted.
	  */
	 ContactRecord currentContact;
	 int contactId = 0;
	  ArrayList filteredContacts = new ArrayList<>();
	 HashMap filteredMap ;
	 String contactMark ;
	 /**
	  * List position restored by setSelection after every adapter rebuild in loadContacts and
	  * filterContacts.
	  */
	 int scrollPosition = 0;
    Boolean firstRun = true;
     int language = 0;
	int helpCount = 0;
     String helpText;
     Button dialerButton;
    Button manageButton;
     /**
      * Working copy of the mark while the note dialog is open; showNoteDialog seeds it from
      * markOk.
      */
     Boolean markToggle = false;
     Boolean stateFlag = false;
     /**
      * Mark state of the current contact. It drives the mark image and text in showNoteDialog and
      * is stored as "true" or "false" text in records.
      */
     Boolean markOk = true;
     /**
      * When true, the contact's colour is shown on the colour row of the note dialog; when false,
      * the picker area shows it instead.
      */
     Boolean colorChecked = false;
     Boolean noteSet = false;
    String noteValue = "Rien^";
    /**
     * Colour channels as text, the form stored in records; importContacts sets all three to "0".
     */
    String redText = "100";
    String greenText = "20";
    String blueText = "200";
    /**
     * Colour channels as ints, read by Color.rgb for the note dialog's colour row and picker area.
     */
    int redValue = 0;
    int greenValue = 0;
    int blueValue = 0;
	ImageView satBriTarget;
	ClrSquare satBriSquare;
	/**
	 * Alpha byte of the picked colour, captured from colorValue in showColorPicker and put back by
	 * getPickedColor.
	 */
	int alphaValue;
    //handler timer
     final Handler handler = new Handler();
    Boolean running = true;
	int tickCount = 0;
 private TimerTask refreshTask;
 /**
  * One Timer for the activity's lifetime. startRefreshTimer adds tasks to it and stopRefreshTimer
  * cancels only the latest task.
  */
 private Timer refreshTimer = new Timer();
    private String sharedText;
	 View hueBar;
	 View colorView;
	 ViewGroup pickerContainer;
	 ImageView hueCursor;
	/**
	 * ARGB colour the picker starts from. showColorPicker forces it opaque before converting it to
	 * HSV.
	 */
	int colorValue;
	/**
	 * Hue in degrees (0 to 360) at index 0, saturation and brightness (0 to 1) at indexes 1 and 2,
	 * as filled by Color.colorToHSV.
	 */
	float [] hsv = new float[3];
	/**
	 * Saved search prefix under key "fltr". Empty means the full list is loaded.
	 */
	String filterText = "";
//manage dialog
	Dialog manageDialog;
	Button manageButton0;
	Button manageButton2;
	Button manageButton3;
	Button manageButton1;
	Button manageDeleteButton;
	EditText editName;
	EditText editCode;
	 String nameValue;
	 String codeValue;
	 String nameCaption;
	 String codeCaption;
	 RelativeLayout colorRow;
	TextView nameLabel;
	TextView codeLabel;
//mark notes
	Dialog noteDialog;
	 EditText noteEdit ;
	 ImageView markImage;
	TextView markStatusText;
	TextView noteText;
	TextView nameText;
	TextView codeText;
    RelativeLayout pickerLayout;
	RelativeLayout yellowLayout;
	RelativeLayout cyanLayout;
	RelativeLayout magentaLayout;
	RelativeLayout redLayout;
	 RelativeLayout greenLayout;
	 RelativeLayout blueLayout;
	 Button noteSaveButton ;
	 Button noteCloseButton;
	 Button noteCopyButton;
	 CheckBox colorCheck;
	//Options variables
	 String langSelectText;
	 String copyLabel;
	 String fillInMsg;
	 String dialerLabel;
	 String callLabel;
	 String addedMsg;
	 String updatedLabel;
	 String deleteConfirmText ;
	 String dialerTitle;
	 String noColorText;
	 String colorYesText;
	 String selectYesText;
	 String notSelectedText;
	 String noteTitle;
	//messages
 	public static String importMsg;
	public static String missingCardMsg;
	public static String saveTextMsg;
	public static String updatedMsg;
	public static String problemCardMsg;
	public static String fileDeletedMsg;
	public static String invalidFileMsg;
	public static String deleteConfirmMsg;
	public static String shareText;
	//sms
	Dialog smsDialog;
	String dotsText;
	String cardNameTemp;
	String cardCodeTemp;
	String cardTemp;
	String cardTemp2;
	String noteTemp;
	ListView smsList;
	TextView smsTitleText;
	Button langEnglishButton;
	Button langArabicButton;
	Button langFrenchButton;
	Button langSpanishButton;
	Button langItalianButton;
	//settings dialog
	Dialog settingsDialog;
	Button settingsLangButton;
	Button settingsButton1;
	Button settingsButton05;
	Button settingsButton07;
	Button settingsButton02;
	Button settingsButton03;

	String kidsUrl;
	String twitterText;
	String youtubeText;
	String instagramText;
	String paintText;
	//strings for dialog
	String copyToClipText;
	String sendToText;
	String shareLabel;
	//dialog color picker
	Dialog colorDialog;
	Button colorOkButton;
	//Delete dialog
	Dialog deleteDialog;
	Button deleteOkButton;
	Button deleteCancelButton;
	TextView deleteMessageText;
	
	//language choose
	Dialog langPickDialog;
	String proPackage = "com.Valrolio.contactsmanagerpro";
	//integrity check
	String packagePrefix;
	String packageMiddle;
	String packageSuffix;
	String expectedHash;
	/**
	 * MD5 hex of getPackageName(), set in applyLanguage.
	 */
	String packageHash;
	/**
	 * Second half of expectedAppHash. appHash is also two 32-character MD5 hex strings joined
	 * together, so both values are 64 characters long.
	 */
	String appKeyHash = "2b3d8a30d90474c9b6670bee295e8c02";
	String appHash;
	String expectedAppHash;
	RelativeLayout copyLayout;
	RelativeLayout shareLayout;
	RelativeLayout smsLayout;
	 private AdView adView;
	/**
	 * Reloads the full record list from the database each time the activity becomes visible, after
	 * any list loaded in onCreate.
	 */
	@Override
    public void onStart() {
        super.onStart();
		loadContacts(contactsList);
	}
	/**
	 * Stores the hue for the picker. getHue, positionHuePointer and getPickedColor read it back
	 * from hsv[0].
	 */
	void setHue(float hue) {
		
		hsv[0] = hue;
		}
	/**
	 * Saves how many times the help toast has been shown. commit writes synchronously, and its
	 * boolean result is ignored.
	 */
	private void saveHelpCount(int helpCNT) {
		helpPrefs = appContext.getSharedPreferences("com.Valrolio.contactsmanager", Context.MODE_PRIVATE);
		prefsEditor = helpPrefs.edit();
	
		prefsEditor.putInt("shhelp", helpCNT);
		prefsEditor.commit();
	  }
	/**
	 * Rebuilds any list from all database records. It is used for both the main list and the SMS
	 * list. The adapter is cleared first, loadAll fills contactDb.records and returns the map, and
	 * a new ContactAdapter binds each row of layout lstvcode through the five view ids. Both
	 * contacts and contactMap are replaced, so later readers see the full set.
	 */
	void loadContacts(ListView mainList) {
        contactDb.open();
        mainList.setAdapter(null);
   contactMap= contactDb.loadAll();
   contacts = contactDb.records;

  mainList.setAdapter(new ContactAdapter(
        appContext,
        contacts,
        R.layout.lstvcode, new String[0],

        new int[] {R.id.TextView02,R.id.strcopy,R.id.laybak2,R.id.ImageView03,R.id.ImageView02}));
		mainList.setSelection(scrollPosition);
	}

	/**
	 * Same rebuild as loadContacts, but searchByPrefix fills contactDb.filteredRecords. Both
	 * contactMap and contacts are replaced, so code reading them afterwards sees only the matching
	 * records.
	 */
	final void filterContacts(ListView mainList,String filterTerm) {

        contactDb.open();
        mainList.setAdapter(null);

 filteredMap= contactDb.searchByPrefix(filterTerm);

	 filteredContacts = contactDb.filteredRecords;
	contactMap = filteredMap;
	contacts = filteredContacts;
	mainList.setAdapter(new ContactAdapter(
        		appContext,
        		contacts,
        		R.layout.lstvcode, new String[0],

        		new int[] {R.id.TextView02,R.id.strcopy,R.id.laybak2,R.id.ImageView03,R.id.ImageView02}));
		mainList.setSelection(scrollPosition);
           
	}
	/**
	 * Stores the first-run flag. loadPreferences reads it with default true, so the import path
	 * runs until this has saved false.
	 */
	private void saveFirstRun(boolean firstRunState) {
		
		firstRunPrefs = appContext.getSharedPreferences("com.Valrolio.contactsmanager", Context.MODE_PRIVATE);
		prefsEditor = firstRunPrefs.edit();
	
		prefsEditor.putBoolean("frstrun", firstRunState);
		prefsEditor.commit();
	  }
	
	/**
	 * Builds a tel: URI for ACTION_CALL. The prefix is added only when missing, and each '#' is
	 * percent-encoded, because a raw '#' would start a URI fragment and cut the code short. For
	 * example, "*100#" becomes "tel:*100%23" and "tel:123" stays as it is. A null code throws on
	 * startsWith.
	 */
	Uri buildCallUri(String ussdCode) {
        String uriString = "";
        if (!ussdCode.startsWith("tel:"))
            uriString += "tel:";
        char[] charsString = ussdCode.toCharArray();
        for (char c : charsString) {
            if (c == '#') {
                uriString += Uri.encode("#");
            } else {
                uriString += c;
            }
        }
        return Uri.parse(uriString);
  }
	void setSaturation(float saturation)

    {

        hsv[1] = saturation;

    }
    /**
     * Stores the language index 0 to 4 used by the switches in applyLanguage and
     * showSettingsDialog.
     */
    void saveLanguage(int langCode) {
		
		langPrefs = appContext.getSharedPreferences("com.Valrolio.contactsmanager", Context.MODE_PRIVATE);
		prefsEditor = langPrefs.edit();
	
		prefsEditor.putInt("lang", langCode);
		prefsEditor.commit();
	  }
	
    final void setBrightness(float brightness)
    {
        hsv[2] = brightness;
   
    }

/**
 * Reads the stored settings. Absent keys default to firstRun true and to the current values of
 * language, helpCount and filterText (0, 0 and "" on a fresh activity). applyLanguage must run
 * before the rest, because it sets helpText and both package hashes used below.
 */
private void loadPreferences() {
		firstRunPrefs = appContext.getSharedPreferences("com.Valrolio.contactsmanager", Context.MODE_PRIVATE);
		langPrefs = appContext.getSharedPreferences("com.Valrolio.contactsmanager", Context.MODE_PRIVATE);
		helpPrefs = appContext.getSharedPreferences("com.Valrolio.contactsmanager", Context.MODE_PRIVATE);
		filterPrefs = appContext.getSharedPreferences("com.Valrolio.contactsmanager", Context.MODE_PRIVATE);

		  firstRun = firstRunPrefs.getBoolean("frstrun", true);
		  language = langPrefs.getInt("lang", language);
		  helpCount = helpPrefs.getInt("shhelp", helpCount);
		  filterText=filterPrefs.getString("fltr", filterText);
		  applyLanguage();
		  // A mismatch calls verifyIntegrity, whose exception ends onCreate at this point.
		  if (packageHash.compareTo(expectedHash)!=0){

			  	  verifyIntegrity();
			  	  
			  	  
		  }
		
		  if (firstRun)
		  {
			  // On first run the import happens here only if READ_CONTACTS is already granted;
			  // otherwise request code 1 makes onRequestPermissionsResult do the same import, save
			  // and toast. Below API 23 checkSelfPermission reports install-time permissions as
			  // granted.
			  contactDb.open();
			  if(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED)
			  {
				  requestContactsPermission();
			  }
			  else
			  {
				  importContacts();
				  saveFirstRun(false);  
				  loadContacts(contactsList);
				  Toast.makeText(appContext,helpText, Toast.LENGTH_LONG).show();
			  }

		  }
		  else
		  {
			  // Limits the help toast to four later launches. A stored 3 becomes 4, the toast
			  // shows and 4 is saved; on the next run 4 fails this test. After the increment the
			  // count is at most 4, so the inner test always passes.
			  if (helpCount<4) {
				  helpCount=helpCount+1;
				  Toast.makeText(appContext,helpText, Toast.LENGTH_LONG).show();
				  if (helpCount<5){
					  saveHelpCount(helpCount);
				  }
			  }
			  // An empty saved filter loads every record; any other text reloads only the records
			  // matching that prefix.
			  if(filterText.length()==0)
			  {
				  loadContacts(contactsList);
			  }
			  else
			  {
				  filterContacts(contactsList,filterText);
			  }

		  }
			
	  }
	
	//Delete dialog
	 final void showDeleteDialog(){
        // Each call builds a new dialog and replaces the field. The gray background at alpha 130
        // is replaced by the transparent one set just before show, and setCancelable(false) leaves
        // the two buttons as the only way to close it.
        deleteDialog = new Dialog(appContext);
        deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        deleteDialog.setContentView(R.layout.dlgconf);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Drawable fltrDrawable = new ColorDrawable(Color.GRAY);
        fltrDrawable.setAlpha(130);
        deleteDialog.getWindow().setBackgroundDrawable(fltrDrawable);
        deleteDialog.setCancelable(false);
        deleteOkButton = (Button) deleteDialog.findViewById(R.id.button1);
        deleteCancelButton = (Button) deleteDialog.findViewById(R.id.button2);
        deleteMessageText=(TextView)deleteDialog.findViewById(R.id.textView1);
        // deleteConfirmText is filled by applyLanguage, so the text follows the chosen language.
        deleteMessageText.setText(deleteConfirmText);
        deleteOkButton.setOnClickListener(new DeleteConfirmListener(this));
        deleteCancelButton.setOnClickListener(new CloseDialogClickListener(this));
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        deleteDialog.show();
       }

	final void showManageDialog(){
        // Edit dialog for one record, filled from nameValue and codeValue and captioned in the
        // current language. Because it is not cancelable, only its buttons close it.
        manageDialog = new Dialog(appContext);
        manageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        manageDialog.setContentView(R.layout.manag);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Drawable fltrDrawable = new ColorDrawable(Color.GRAY);
        fltrDrawable.setAlpha(130);
        manageDialog.getWindow().setBackgroundDrawable(fltrDrawable);
        manageDialog.setCancelable(false);
        manageButton1 = (Button) manageDialog.findViewById(R.id.button1);
        manageButton3 = (Button) manageDialog.findViewById(R.id.Button03);
        manageButton2 = (Button) manageDialog.findViewById(R.id.Button02);
        manageButton0 = (Button) manageDialog.findViewById(R.id.Button01);
        nameLabel=(TextView)manageDialog.findViewById(R.id.textView1);
        codeLabel=(TextView)manageDialog.findViewById(R.id.textView2);
		 editName=(EditText)manageDialog.findViewById(R.id.editText1);
		editCode=(EditText)manageDialog.findViewById(R.id.EditText01);
		editName.setText(nameValue);
		editCode.setText(codeValue);
		manageDeleteButton=(Button)manageDialog.findViewById(R.id.Button04);
		nameLabel.setText(nameCaption);
        codeLabel.setText(codeCaption);
	
        // Button02 saves, Button03 clears the form, button1 dismisses and Button01 opens the
        // delete confirmation.
        manageButton2.setOnClickListener(new SaveContactClickListener(this));
        manageButton3.setOnClickListener(new ClearFormListener(this));
        manageButton1.setOnClickListener(new DismissDialogListener(this));
        manageButton0.setOnClickListener(new DeleteDialogClickListener(this));
      
        manageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        manageDialog.show();
       }
	/**
	 * Computes the hashes used by the checks, then fills every user-facing string for the current
	 * language. Each case reads the same set of keys from its own suffixed resources. A language
	 * value outside 0 to 4 matches no case and leaves the strings as they were, which is null on
	 * the first call. The message fields are static, so other classes read whichever language was
	 * applied last.
	 */
	final void applyLanguage() {
		kidsUrl=getString(R.string.kidsurl);
		dotsText = getString(R.string.dots);
		twitterText=getString(R.string.strtwit);
		youtubeText=getString(R.string.strtub);
		instagramText=getString(R.string.stubi);
		paintText=getString(R.string.strpaint);
		packagePrefix = "com.Kids";
	 	packageMiddle = "handprin"	;
	 	packageSuffix = "t.contactsmanager";
	 	// expectedHash comes from three literal parts, and packageHash from the package name
	 	// actually running; loadPreferences compares the two.
	 	expectedHash = md5Hex(packagePrefix + packageMiddle + packageSuffix);
	 	packageHash = md5Hex(getPackageName());
        // Joins the MD5 of the app name plus the banner ad unit id with the MD5 of the package
        // name, giving 64 hex characters to match against expectedAppHash.
        appHash = md5Hex(getString(R.string.app_name)+getString(R.string.banner_ad_unit_id))+md5Hex(appContext.getPackageName());
        expectedAppHash="e722cc72efd4ac6cd3028c0c825dcf72"+appKeyHash;
		// Runs before the language switch, so a mismatch starts the refresh timer even when the
		// language value matches no case.
		checkAppHash();
		switch (language)
		{
			case 0: //english
				langSelectText=getString(R.string.lngsel);
				copyLabel=getString(R.string.strcopy);
				fillInMsg=getString(R.string.plzfillin);
				dialerLabel=getString(R.string.dialer);
				callLabel=getString(R.string.call);
				addedMsg=getString(R.string.added);
				updatedLabel=getString(R.string.updated);
				deleteConfirmText=getString(R.string.delconf) ;
				nameCaption=getString(R.string.name);
				codeCaption=getString(R.string.code);
				dialerTitle=getString(R.string.strdialer);
				noColorText=getString(R.string.noclr);
				colorYesText=getString(R.string.clryes);
				notSelectedText=getString(R.string.notsel);
				selectYesText=getString(R.string.selyes);
				noteTitle=getString(R.string.note);
				helpText=getString(R.string.help);
				importMsg=getString(R.string.strdbimprt);
				missingCardMsg=getString(R.string.strdbmisscard);
				saveTextMsg=getString(R.string.strdbsavet);
				updatedMsg=getString(R.string.strdbupdated);
				problemCardMsg=getString(R.string.strprobcard);
				fileDeletedMsg=getString(R.string.filedell);
				invalidFileMsg=getString(R.string.notvalidfl);
				deleteConfirmMsg=getString(R.string.delconfmsj);
				shareText=getResources().getString(R.string.strshare);
				copyToClipText=getResources().getString(R.string.copytoclip);
				sendToText=getResources().getString(R.string.sendto);
				shareLabel=getResources().getString(R.string.share);
				break;
			case 1:

				langSelectText=getString(R.string.lngselar);
				copyLabel=getString(R.string.strcopyar);
				fillInMsg=getString(R.string.plzfillinar);
				dialerLabel=getString(R.string.dialerar);
				callLabel=getString(R.string.callar);
				addedMsg=getString(R.string.addedar);
				updatedLabel=getString(R.string.updatedar);
				deleteConfirmText=getString(R.string.delconfar) ;
				nameCaption=getString(R.string.namear);
				codeCaption=getString(R.string.codear);
				dialerTitle=getString(R.string.strdialerar);
				noColorText=getString(R.string.noclrar);
				colorYesText=getString(R.string.clryesar);
				notSelectedText=getString(R.string.notselar);
				selectYesText=getString(R.string.selyesar);
				noteTitle=getString(R.string.notear);
				helpText=getString(R.string.helpar);
				importMsg=getString(R.string.strdbimprter);
				missingCardMsg=getString(R.string.strdbmisscarder);
				saveTextMsg=getString(R.string.strdbsaveter);
				updatedMsg=getString(R.string.strdbupdateder);
				problemCardMsg=getString(R.string.strprobcarder);
				fileDeletedMsg=getString(R.string.filedeller);
				invalidFileMsg=getString(R.string.notvalidfler);
				deleteConfirmMsg=getString(R.string.delconfmsjer);
				shareText=getResources().getString(R.string.strsharear);
				copyToClipText=getResources().getString(R.string.copytocliper);
				sendToText=getResources().getString(R.string.sendtoer);
				shareLabel=getResources().getString(R.string.shareer);

				break;
				
			case 2: //french
				
				langSelectText=getString(R.string.lngselfr);
				copyLabel=getString(R.string.strcopyfr);
				fillInMsg=getString(R.string.plzfillinfr);
				dialerLabel=getString(R.string.dialerfr);
				callLabel=getString(R.string.callfr);
				addedMsg=getString(R.string.addedfr);
				updatedLabel=getString(R.string.updatedfr);
				deleteConfirmText=getString(R.string.delconffr) ;
				nameCaption=getString(R.string.namefr);
				codeCaption=getString(R.string.codefr);
				dialerTitle=getString(R.string.strdialerfr);
				noColorText=getString(R.string.noclrfr);
				colorYesText=getString(R.string.clryesfr);
				notSelectedText=getString(R.string.notselfr);
				selectYesText=getString(R.string.selyesfr);
				noteTitle=getString(R.string.notefr);
				helpText=getString(R.string.helpfr);
				importMsg=getString(R.string.strdbimprtfr);
				missingCardMsg=getString(R.string.strdbmisscardfr);
				saveTextMsg=getString(R.string.strdbsavetfr);
				updatedMsg=getString(R.string.strdbupdatedfr);
				problemCardMsg=getString(R.string.strprobcardfr);
				fileDeletedMsg=getString(R.string.filedellfr);
				invalidFileMsg=getString(R.string.notvalidflfr);
				deleteConfirmMsg=getString(R.string.delconfmsjfr);
				shareText=getResources().getString(R.string.strsharefr);
				copyToClipText=getResources().getString(R.string.copytoclipfr);
				sendToText=getResources().getString(R.string.sendtofr);
				shareLabel=getResources().getString(R.string.sharefr);
				break;
			case 3: //spanish
				langSelectText=getString(R.string.lngselsp);
				copyLabel=getString(R.string.strcopysp);
				fillInMsg=getString(R.string.plzfillinsp);
				dialerLabel=getString(R.string.dialersp);
				callLabel=getString(R.string.callsp);
				addedMsg=getString(R.string.addedsp);
				updatedLabel=getString(R.string.updatedsp);
				deleteConfirmText=getString(R.string.delconfsp) ;
				nameCaption=getString(R.string.namesp);
				codeCaption=getString(R.string.codesp);
				dialerTitle=getString(R.string.strdialersp);
				noColorText=getString(R.string.noclrsp);
				colorYesText=getString(R.string.clryessp);
				notSelectedText=getString(R.string.notselsp);
				selectYesText=getString(R.string.selyessp);
				noteTitle=getString(R.string.notesp);
				helpText=getString(R.string.helpsp);
				importMsg=getString(R.string.strdbimprtsp);
				missingCardMsg=getString(R.string.strdbmisscardsp);
				saveTextMsg=getString(R.string.strdbsavetsp);
				updatedMsg=getString(R.string.strdbupdatedsp);
				problemCardMsg=getString(R.string.strprobcardsp);
				fileDeletedMsg=getString(R.string.filedellsp);
				invalidFileMsg=getString(R.string.notvalidflsp);
				deleteConfirmMsg=getString(R.string.delconfmsjsp);

				shareText=getResources().getString(R.string.strsharespa);
				copyToClipText=getResources().getString(R.string.copytoclipsp);
				sendToText=getResources().getString(R.string.sendtosp);
				shareLabel=getResources().getString(R.string.sharesp);
				break;
			case 4: //italian
				langSelectText=getString(R.string.lngselit);
				copyLabel=getString(R.string.strcopyit);
				fillInMsg=getString(R.string.plzfillinit);
				dialerLabel=getString(R.string.dialerit);
				callLabel=getString(R.string.callit);
				addedMsg=getString(R.string.addedit);
				updatedLabel=getString(R.string.updatedit);
				deleteConfirmText=getString(R.string.delconfit) ;
				nameCaption=getString(R.string.nameit);
				codeCaption=getString(R.string.codeit);
				dialerTitle=getString(R.string.strdialerit);
				noColorText=getString(R.string.noclrit);
				colorYesText=getString(R.string.clryesit);
				notSelectedText=getString(R.string.notselit);
				selectYesText=getString(R.string.selyesit);
				noteTitle=getString(R.string.noteit);
				helpText=getString(R.string.helpit);
				importMsg=getString(R.string.strdbimprtit);
				missingCardMsg=getString(R.string.strdbmisscardit);
				saveTextMsg=getString(R.string.strdbsavetit);
				updatedMsg=getString(R.string.strdbupdatedit);
				problemCardMsg=getString(R.string.strprobcardit);
				fileDeletedMsg=getString(R.string.filedellit);
				invalidFileMsg=getString(R.string.notvalidflit);
				deleteConfirmMsg=getString(R.string.delconfmsjit);
				shareText=getResources().getString(R.string.strshareita);
				copyToClipText=getResources().getString(R.string.copytoclipit);
				sendToText=getResources().getString(R.string.sendtoit);
				shareLabel=getResources().getString(R.string.shareit);
				break;
		}
		
			
	}
	//choose language	
	final void showLanguageDialog(){
		 // Language picker. Unlike the other dialogs it stays cancelable, and each of the five
		 // buttons gets the listener for its own language.
		 langPickDialog = new Dialog(appContext);
		 langPickDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		 langPickDialog.setContentView(R.layout.dlglang);
		
		 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		 Drawable fltrDrawable = new ColorDrawable(Color.GRAY);
		 fltrDrawable.setAlpha(130);
		 langPickDialog.getWindow().setBackgroundDrawable(fltrDrawable);
	
		 langEnglishButton = (Button) langPickDialog.findViewById(R.id.button1);
		 langArabicButton = (Button) langPickDialog.findViewById(R.id.Button01);
		 langFrenchButton = (Button) langPickDialog.findViewById(R.id.Button02);
		 langSpanishButton = (Button) langPickDialog.findViewById(R.id.Button03);
		 langItalianButton = (Button) langPickDialog.findViewById(R.id.Button04);
		
		 
		 langEnglishButton.setOnClickListener(new EnglishLanguageListener(this));
		 langArabicButton.setOnClickListener(new ArabicLanguageListener(this));
	     langFrenchButton.setOnClickListener(new FrenchLanguageListener(this));
	     langSpanishButton.setOnClickListener(new SpanishLanguageListener(this));
	     langItalianButton.setOnClickListener(new ItalianLanguageListener(this));
		 

		 langPickDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		 langPickDialog.show();
	    }
	//Settings dialog
	 final void showSettingsDialog() {
		 // Settings dialog. Request code 2 in onRequestPermissionsResult also opens it once
		 // storage access is granted.
		 settingsDialog = new Dialog(appContext);
		 settingsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		 settingsDialog.setContentView(R.layout.set);
		 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		 Drawable fltrDrawable = new ColorDrawable(Color.GRAY);
		 fltrDrawable.setAlpha(130);
		 settingsDialog.getWindow().setBackgroundDrawable(fltrDrawable);
		 settingsDialog.setCancelable(false);
		 settingsLangButton = (Button) settingsDialog.findViewById(R.id.Button01);
		 settingsButton1 = (Button) settingsDialog.findViewById(R.id.button1);
		 settingsButton05 = (Button) settingsDialog.findViewById(R.id.Button05);
		 settingsButton07 = (Button) settingsDialog.findViewById(R.id.Button07);
		 settingsButton02 = (Button) settingsDialog.findViewById(R.id.Button02);
		 settingsButton03 = (Button) settingsDialog.findViewById(R.id.Button03);
		 // the language button shows the flag of the current language
		 switch (language)
		 {
			 case 0:
				 settingsLangButton.setBackgroundResource(R.drawable.engx);
				 break;
			 case 1:
				 settingsLangButton.setBackgroundResource(R.drawable.arax);
				 break;
			 case 2:
				 settingsLangButton.setBackgroundResource(R.drawable.frax);
				 break;
			 case 3:
				 settingsLangButton.setBackgroundResource(R.drawable.spax);
				 break;
			 case 4:
				 settingsLangButton.setBackgroundResource(R.drawable.itax);
				 break;
			 default:
				 break;
		 }
		 // Button02 exports, Button03 imports, Button07 opens management, Button05 imports phone
		 // contacts, button1 dismisses and Button01 opens the language picker.
		 settingsButton02.setOnClickListener(new ExportClickListener(this));
		 settingsButton03.setOnClickListener(new ImportClickListener(this));
		 settingsButton07.setOnClickListener(new SettingsManageClickListener(this));
		 settingsButton05.setOnClickListener(new ImportPhoneContactsListener(this));
		 settingsButton1.setOnClickListener(new DismissListener(this));
		 settingsLangButton.setOnClickListener(new LanguageDialogClickListener(this));
		 settingsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		 settingsDialog.show();
	  }
	final void importContacts() {
		
		
		
		  // Copies phone contacts into the local database, taking only the first number of each
		  // contact. With no contacts the loop never runs and the list is simply reloaded.
		  ContentResolver cr = appContext.getContentResolver();
		    Cursor allContacts = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
		    
		    contactDb.open();
		    if (allContacts.moveToFirst()) {
		        do {
		            String contactId = allContacts.getString(allContacts.getColumnIndex(ContactsContract.Contacts._ID));
		            // HAS_PHONE_NUMBER comes back as text, so it is parsed; contacts with 0 are
		            // skipped without a phone query.
		            int hasPhone = Integer.parseInt(allContacts.getString(allContacts.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)));
		            if (hasPhone > 0) {
		                Cursor phones = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[] { contactId }, null);
		                // only the first number of each contact is imported
		                if (phones.moveToNext()) {
		                    // Each run of non-word characters becomes one space, so "O'Brien, Ann"
		                    // becomes "O Brien Ann".
		                    String displayName = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)).replaceAll("\\W+", " ");
		                    // Every character but digits, '+', '*' and '#' is removed, so
		                    // "+1 (555) 010-2" becomes "+15550102" and "*100#" stays.
		                    String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).replaceAll("[^\\d+*#]", "");

			                // Each imported record starts unmarked, uncoloured, with channel texts "0"
			                // and the "no note" text.
			                colorChecked = false;
			                noteSet = false;
			                markOk=false;
			                redText="0";greenText="0";blueText="0";
			                noteValue="Rien"+'\u005E';
			                // These assignments change the activity's shared fields as well as the
			                // record, so after an import markOk, colorChecked, the channel texts
			                // and noteValue hold these defaults. Flags are stored as "true" or
			                // "false" text in the order name, code, mark, colour flag, red, green,
			                // blue, note flag, note.
			                currentContact=new ContactRecord(displayName,phoneNumber,String.valueOf(markOk),String.valueOf(colorChecked),
			                		 redText,greenText,blueText,String.valueOf(noteSet),noteValue);

			                // A record is inserted only when no record has that cleaned name.
			                // Re-imports add no duplicates, and two contacts whose names clean to
			                // the same text keep only the first.
			                if (contactDb.findByName(displayName) == null) {
			                    contactDb.insert(currentContact);
			                }
		                }
		                // Each per-contact cursor is closed inside the loop, so only one phone
		                // cursor is open at a time.
		                phones.close();
		            }
		        } while (allContacts.moveToNext());
		    }
		    allContacts.close();
		 loadContacts(contactsList);  
		
	 
		
	}
	 final void showNoteDialog(){
		 // Detail dialog for the current contact, built from the shared fields nameValue,
		 // codeValue, noteValue, colorChecked, markOk and the int colour channels. The listeners
		 // attached below change those same fields.
		 noteDialog = new Dialog(appContext);
		 noteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		 noteDialog.setContentView(R.layout.marknote);
		 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		 Drawable fltrDrawable = new ColorDrawable(Color.GRAY);
		 fltrDrawable.setAlpha(130);
		 noteDialog .getWindow().setBackgroundDrawable(fltrDrawable);
		 noteDialog .setCancelable(false);
		markImage=(ImageView)noteDialog.findViewById(R.id.imageView1);
		noteEdit=(EditText)noteDialog.findViewById(R.id.editText1);
		 markStatusText=(TextView)noteDialog.findViewById(R.id.textView1);
		  noteText=(TextView)noteDialog.findViewById(R.id.textView2);
		 nameText=(TextView)noteDialog.findViewById(R.id.textView3);
		 codeText=(TextView)noteDialog.findViewById(R.id.textView4);
		 colorRow=(RelativeLayout) noteDialog.findViewById(R.id.revlayclrup);
		 pickerLayout=(RelativeLayout) noteDialog.findViewById(R.id.layclrpkr);
		 copyLayout=(RelativeLayout) noteDialog.findViewById(R.id.laycpy);

		 shareLayout=(RelativeLayout) noteDialog.findViewById(R.id.laysharn);
		 smsLayout=(RelativeLayout) noteDialog.findViewById(R.id.laysms);
		 noteSaveButton = (Button) noteDialog.findViewById(R.id.Button02);
		 noteCloseButton = (Button) noteDialog.findViewById(R.id.button1);
		 noteCopyButton = (Button) noteDialog.findViewById(R.id.Button01);
		 colorCheck=(CheckBox)noteDialog.findViewById(R.id.checkBox1);

			noteText.setText(noteTitle);
			nameText.setText(nameValue);
			codeText.setText(codeValue);
		// The placeholder note is shown as an empty box, so the user never sees the marker text.
		if(noteValue.equals("Rien"+'\u005E')){noteEdit.setText("");} else{noteEdit.setText(noteValue);};
		colorRow.setBackgroundColor(Color.rgb(redValue,greenValue, blueValue));
		// When colorChecked is set, the stored colour is shown on the colour row and the picker
		// area is transparent. Otherwise the row is hidden and the picker area shows the colour.
		if (colorChecked){
			colorRow.setVisibility(View.VISIBLE);
			colorChecked=true;
			colorCheck.setText(colorYesText);
			colorCheck.setChecked(true);
			colorCheck.setTextColor(Color.parseColor("#00CC00"));
			pickerLayout.setBackgroundColor( android.graphics.Color.TRANSPARENT);
			
			
			
		}
		else
		{ colorChecked=false;
			colorCheck.setText(noColorText);
			colorCheck.setTextColor(Color.parseColor("#FF6600"));

			colorRow.setVisibility(View.INVISIBLE);
			pickerLayout.setBackgroundColor( Color.rgb(redValue,greenValue, blueValue));


		}
		// The mark toggles flip markToggle, so it starts from the contact's mark.
		markToggle = markOk;
		// The mark image and text colour follow markOk when the dialog opens; the touch listeners
		// below toggle them afterwards.
		if (markOk){ markImage .setImageResource(R.drawable.markok);

			markStatusText.setTextColor(Color.parseColor("#33FF00"));
			markStatusText.setText(selectYesText);


			}
		 else {
			 markImage .setImageResource(R.drawable.markno);
			 markStatusText.setTextColor(Color.parseColor("#FF3300"));
			markStatusText.setText(notSelectedText);

		}
		markStatusText.setOnTouchListener(new MarkToggleTouchListener(this));
		markImage.setOnTouchListener(new MarkButtonTouchListener(this));
		colorCheck.setOnCheckedChangeListener(new ColorToggleListener(this));

		smsLayout.setOnTouchListener(new SmsTouchListener(this));
		copyLayout.setOnTouchListener(new CopyTouchListener(this));
		shareLayout.setOnTouchListener(new ShareTouchListener(this));
		colorRow.setOnTouchListener(new ColorRowTouchListener(this));
		pickerLayout.setOnTouchListener(new ColorPickerTouchListener(this));

		// button1 closes, Button01 resets and Button02 saves.
		noteCloseButton.setOnClickListener(new DismissClickListener(this));
		noteCopyButton.setOnClickListener(new ResetClickListener(this));
		noteSaveButton.setOnClickListener(new SaveClickListener(this));
		noteDialog .getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		noteDialog.show();
	
		
	    }

	//integrity
	final void verifyIntegrity() {
	 sharedText = null;
	 // deliberately throws a NullPointerException
        sharedText.getBytes();
		 }
	private void  checkAppHash() {
	 // starts the refresh timer when the hashes do not match
	 if (appHash.compareTo(expectedAppHash)!=0) {
		 startRefreshTimer();
	 }
}	 
	 
	 final void showSmsDialog(){

	
		 // Recipient picker. loadContacts fills smsList, and in doing so also replaces contacts
		 // and contactMap with the full record set.
		 smsDialog = new Dialog(appContext);
		 smsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		 smsDialog.setContentView(R.layout.sms);
		 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		 Drawable fltrDrawable = new ColorDrawable(Color.GRAY);
		 fltrDrawable.setAlpha(130);
		 smsDialog.getWindow().setBackgroundDrawable(fltrDrawable);
		 smsList= (ListView) smsDialog.findViewById(R.id.listView1);
		 smsTitleText=(TextView)smsDialog.findViewById(R.id.textView1);
		 loadContacts(smsList);
	
		 smsTitleText.setText(sendToText);
	
		 smsList.setOnItemClickListener(new SmsItemClickListener(this));
		smsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		smsDialog.show();
	    }
	 //color picker
	 final void showColorPicker(){
		 // Colour picker dialog that starts from colorValue and keeps its working state in hsv and
		 // alphaValue. The six swatch layouts get their own touch listeners.
		 colorDialog=new Dialog(appContext);
		colorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		 colorDialog.setContentView(R.layout.dlgclrpk);
		 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		 Drawable fltrDrawable = new ColorDrawable(Color.GRAY);
		 fltrDrawable.setAlpha(130);
		 colorDialog.getWindow().setBackgroundDrawable(fltrDrawable);
		 colorDialog.setCancelable(false);
		 
		 colorOkButton = (Button) colorDialog.findViewById(R.id.Button02);
		 redLayout=(RelativeLayout)colorDialog.findViewById(R.id.layred);
		 greenLayout=(RelativeLayout)colorDialog.findViewById(R.id.laygreen);
		 blueLayout=(RelativeLayout)colorDialog.findViewById(R.id.laybleu);
		 yellowLayout=(RelativeLayout)colorDialog.findViewById(R.id.layyelow);
		 cyanLayout=(RelativeLayout)colorDialog.findViewById(R.id.laycyan);
		 magentaLayout=(RelativeLayout)colorDialog.findViewById(R.id.laymagenta);
	
		 redLayout.setOnTouchListener(new RedColorTouchListener(this));
			greenLayout.setOnTouchListener(new GreenColorTouchListener(this));
			blueLayout.setOnTouchListener(new BlueSwatchTouchListener(this));
			yellowLayout.setOnTouchListener(new YellowSwatchTouchListener(this));
			cyanLayout.setOnTouchListener(new CyanSwatchTouchListener(this));
			magentaLayout.setOnTouchListener(new MagentaSwatchTouchListener(this));
			// Forces full opacity, so 0x00336699 becomes 0xFF336699. That makes alphaValue 255 and
			// lets colorToHSV convert a visible colour.
			colorValue=colorValue | 0xFF000000;
        
            Color.colorToHSV(colorValue, hsv);
            alphaValue = Color.alpha(colorValue);
            LayoutInflater.from(appContext).inflate(R.layout.dlgclrpk, null);
            hueBar =colorDialog.findViewById(R.id.barview);
            satBriSquare =(ClrSquare) colorDialog.findViewById(R.id.ambilwarna_viewSatBri);
            colorView =  colorDialog.findViewById(R.id.clrview);
            hueCursor =(ImageView) colorDialog.findViewById(R.id.ambilwarna_cursor);
            satBriTarget = (ImageView)colorDialog.findViewById(R.id.ambilwarna_target);
            pickerContainer =(ViewGroup)colorDialog.findViewById(R.id.ambilwarna_viewContainer);
            // The saturation and brightness square is tinted with the starting hue before any
            // touch.
            satBriSquare.setHue(getHue());
            colorView.setBackgroundColor(colorValue);
            // The hue bar and the square drive hsv through their listeners; the OK button reads
            // the result.
            hueBar.setOnTouchListener(new HueBarTouchListener(this));
            satBriSquare.setOnTouchListener(new SaturationBrightnessTouchListener(this));
			colorOkButton.setOnClickListener(new ColorConfirmClickListener(this));
		    colorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		 colorDialog.show();
	    }
	 final int getPickedColor()
	    {
	        // Shifts bind tighter than & and | in Java, so this keeps the RGB of hsv and ORs in
	        // alphaValue as the top byte. With hsv (0, 1, 1) and alpha 255, 0xFFFF0000 masks to
	        // 0x00FF0000 and gives 0xFFFF0000.
	        return Color.HSVToColor(hsv) & 0x00FFFFFF | alphaValue << 24;
	    }

		final void makeGradientDrawable()
	    {
	            new GradientDrawable(
	                    GradientDrawable.Orientation.TOP_BOTTOM,
	                    new int[] {
	                    Color.HSVToColor(hsv), 0
	                    });
	    }
	    final float getHue() {
	        return hsv[0];
	    }
	    
	    private float getSaturation()
	    {
	        return hsv[1];
	    }

	    private float getBrightness()
	    {
	        return hsv[2];
	    }
	    
	    /**
	     * Returns the MD5 digest as 32 lowercase hex characters, or null if MD5 is unavailable.
	     * OR-ing 0x100 forces three hex digits and substring(1,3) keeps the last two, so the byte
	     * 0x0A gives "10a" and then "0a", keeping the leading zero. getBytes uses the platform
	     * default charset.
	     */
	    public String md5Hex (String message) {
	    	   try {
	    	       MessageDigest md = MessageDigest.getInstance("MD5");
	    	       byte[] digest = md.digest(message.getBytes());
	    	       StringBuffer sb;
	    	       sb = new StringBuffer();
	    	       for (int i=0; i<digest.length; ++i) {
	    	         sb.append(Integer.toHexString((digest[i] & 0xFF) | 0x100).substring(1,3));
	    	       }

	    	       return  sb.toString();

	    	    } catch (NoSuchAlgorithmException e) {return null;}

	    }
	    //timer functions
	    public void startRefreshTimer()
	    {
	       // A new task is created on each call and runs every 10 ms after a 10 ms delay. Repeated
	       // calls add tasks to the same Timer, and stopRefreshTimer cancels only the newest.
	       refreshTask = new RefreshTimerTask(this);
	        refreshTimer.schedule(refreshTask, 10, 10);
	    }
	    public void stopRefreshTimer()
	    {
	            if (refreshTask != null)
	            {
	                refreshTask.cancel();
	            }
	    }
	    protected void positionHuePointer()
	    {
	            // Hue 360 sits at the top of the bar and hue 0 at the bottom. With a 360-pixel
	            // bar, hue 90 gives y = 270. Hue 0 gives y equal to the height, which is moved to
	            // 0 so the cursor stays on the bar.
	            float y = hueBar.getMeasuredHeight() - (getHue() * hueBar.getMeasuredHeight() / 360.f);
	            if (y == hueBar.getMeasuredHeight())
	                    y = 0.f;
	            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) hueCursor.getLayoutParams();
	            // Margins are relative to the container's content area, so its padding is
	            // subtracted, and half the cursor size is taken off so the cursor centres on the
	            // point.
	            int left = (int) (hueBar.getLeft() - Math.floor(hueCursor.getMeasuredWidth()/2) - pickerContainer.getPaddingLeft());
	            int top = (int) (y + hueBar.getTop() - Math.floor(hueCursor.getMeasuredHeight()/2) - pickerContainer.getPaddingTop());
	            layoutParams.leftMargin = left;
	            layoutParams.topMargin = top;
	            hueCursor.setLayoutParams(layoutParams);
	    }

	    protected void positionSatBriPointer()
	    {
	            // Saturation runs left to right and brightness bottom to top. On a 200 by 200
	            // square, saturation 0.5 and brightness 0.25 give x = 100 and y = 150.
	            float x = getSaturation() * satBriSquare.getMeasuredWidth();
	            float y = (1f - getBrightness()) * satBriSquare.getMeasuredHeight();

	            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) satBriTarget.getLayoutParams();
	            int left = (int) (x + satBriSquare.getLeft() - Math.floor(satBriTarget.getMeasuredWidth()/2) - pickerContainer.getPaddingLeft());
	            int top = (int) (y + satBriSquare.getTop() - Math.floor(satBriTarget.getMeasuredHeight()/2) - pickerContainer.getPaddingTop());
	            layoutParams.leftMargin = left;
	            layoutParams.topMargin = top;
	            satBriTarget.setLayoutParams(layoutParams);
	    }
	 	
	    //permissions
	    public void requestCallPermission()
	    {
	    	// Acts only on API 23 and above, where runtime permissions exist. If a rationale is
	    	// due, a dialog is shown and its dismiss listener takes over; otherwise request code 0
	    	// goes to onRequestPermissionsResult, which places the call.
	    	if (Build.VERSION.SDK_INT>=23) {
	    	  if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
	                  != PackageManager.PERMISSION_GRANTED) {
	              // Should we show an explanation?
	              if (ActivityCompat.shouldShowRequestPermissionRationale(this,
	                      Manifest.permission.CALL_PHONE)) {
	            	  AlertDialog.Builder alertBuilder = new   AlertDialog.Builder(this);
	            		alertBuilder.setTitle("CALL PHONE permission  needed");
	            		alertBuilder.setPositiveButton(android.R.string.ok, null);
	            		alertBuilder.setMessage("Please confirm CALL_PHONE");
	            		  alertBuilder.setOnDismissListener(new  CallPhonePermissionDismissListener(this));
	            		alertBuilder.show();
	                  
	              } else {
	                  ActivityCompat.requestPermissions(this,
	                          new String[]{Manifest.permission.CALL_PHONE},
	                          0);
	              }
	          }
	    	}
	      }
	    public void requestContactsPermission()
	    {
	    	// Same flow as requestCallPermission for READ_CONTACTS. Request code 1 leads to the
	    	// first-run import in onRequestPermissionsResult.
	    	if (Build.VERSION.SDK_INT>=23) {
	    	  if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
	                  != PackageManager.PERMISSION_GRANTED) {
	              // Should we show an explanation?
	              if (ActivityCompat.shouldShowRequestPermissionRationale(this,
	                      Manifest.permission.READ_CONTACTS)) {
	            	  AlertDialog.Builder alertBuilder = new   AlertDialog.Builder(this);
	            		alertBuilder.setTitle("Contacts access needed");
	            		alertBuilder.setPositiveButton(android.R.string.ok, null);
	            		alertBuilder.setMessage("please confirm Contacts access");
	            		  alertBuilder.setOnDismissListener(new  ReadContactsPermissionDismissListener(this));
	            		alertBuilder.show();
	                  
	              } else {
	                  ActivityCompat.requestPermissions(this,
	                          new String[]{Manifest.permission.READ_CONTACTS},
	                          1);
	              }
	          }
	    	}
	  }
	    public void requestStoragePermission()
	    {
	    	// Same flow for WRITE_EXTERNAL_STORAGE. Request code 2 opens the settings dialog when
	    	// granted.
	    	if (Build.VERSION.SDK_INT>=23) {
	    	      if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
	                      != PackageManager.PERMISSION_GRANTED) {
	                  // Should we show an explanation?
	                  if (ActivityCompat.shouldShowRequestPermissionRationale(this,
	                          Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
	                	  AlertDialog.Builder alertBuilder = new   AlertDialog.Builder(this);
	                		alertBuilder.setTitle("Write Storage permission  needed");
	                		alertBuilder.setPositiveButton(android.R.string.ok, null);
	                		alertBuilder.setMessage("Please confirm Write Storage");
	                		  alertBuilder.setOnDismissListener(new  WriteStoragePermissionDismissListener(this));
	                        	
	                        	alertBuilder.show();
	                  } else {
	                      ActivityCompat.requestPermissions(this,
	                              new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
	                              2);
	                  
	                  }
	              }
	    	}
	    }
	    
	@Override
	  protected void onCreate(Bundle savedInstanceState) {
		  // Views must be bound before loadPreferences, because it loads records into contactsList
		  // and reads statusText indirectly through later listeners. appContext is set first for
		  // the same reason.
		  super.onCreate(savedInstanceState);
		  setContentView(R.layout.form1);
		  setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		  appContext = this;
    	  adView=(AdView)findViewById(R.id.adView);
    	  adView.setVisibility(View.VISIBLE);

  	 // The request marks the emulator and one listed device as test devices, so those get test
  	 // ads.
  	 AdRequest adRequest = new AdRequest.Builder()
         .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
         .addTestDevice("2DC7991A4752200FB7D4EB080F5F90E0")
         .build();
  	   adView.loadAd(adRequest);

	  callButton=(Button)findViewById(R.id.button2);
         dialerButton =(Button)findViewById(R.id.button1);
        manageButton=(Button)findViewById(R.id.Button01);
      lineLayout =(RelativeLayout)findViewById(R.id.revline);
      statusText =(TextView)findViewById(R.id.textView1);
      infoText= (TextView)findViewById(R.id.textView2);
      contactsList= (ListView)findViewById(R.id.listView1);
      searchEdit =(EditText)findViewById(R.id.editText1);
	  searchEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
      loadPreferences();

    // The call button starts disabled, and its touch listener is attached below.
    callButton.setEnabled(false);
	  searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		  contactsList.setOnItemLongClickListener(new ContactLongClickListener(this));
		 contactsList.setOnItemClickListener(new ContactItemClickListener(this));
		callButton.setOnTouchListener(new CallButtonTouchListener(this));
		dialerButton.setOnClickListener(new StoragePermissionClickListener(this));
		 manageButton.setOnClickListener(new ManageClickListener(this));
	  
	  }

	@Override
	public void onRequestPermissionsResult(int requestCode,
	                                       String[] permissions, int[] grantResults) {
	    // Each request code matches one request method: 0 for calls, 1 for contacts, 2 for
	    // storage. An empty grantResults, as on a cancelled request, or a denial does nothing.
	    switch (requestCode) {
	    case 0: {
	      if( (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
	    		 statusText.setTextColor(Color.parseColor("#FFCC00"));
	    	       // Places the call to the current codeValue, encoded by buildCallUri.
	    	       startActivity(new Intent(Intent.ACTION_CALL, buildCallUri(codeValue)));
	       
	      }
	      break;
	    }
	    case 1: {
		      if( (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
		          	   	  // Repeats the first-run path of loadPreferences: import, save the flag
		          	   	  // so the import is not repeated, reload and show the help toast.
		          	   	  importContacts();
		          	   	  saveFirstRun(false);  
			        	   loadContacts(contactsList);
			        	   Toast.makeText(appContext,helpText, Toast.LENGTH_LONG).show();
		       
		      }
		      break;
		    }
	    case 2: {
		      if( (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
		          	   	  showSettingsDialog();
		       
		      }
		      break;
		    }
	    default:
	      break;
	    }
	  }

}

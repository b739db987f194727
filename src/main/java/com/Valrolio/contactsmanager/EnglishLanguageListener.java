/*
 * Switches the app language to code 0 when its button is clicked, then stores the choice and
 * refreshes the interface text. It also shows a toast, sets the settings button image and closes
 * the picker.
 */
package com.Valrolio.contactsmanager;

import android.view.View;
import android.widget.Toast;

class EnglishLanguageListener implements View.OnClickListener {

    final ContactsManager manager;

    EnglishLanguageListener(ContactsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View view) {
        this.manager.language = 0;
        this.manager.saveLanguage(this.manager.language);
        this.manager.applyLanguage();
        // The toast reads langSelectText only after applyLanguage has run.
        Toast.makeText(ContactsManager.appContext, this.manager.langSelectText, Toast.LENGTH_SHORT).show();
        this.manager.settingsLangButton.setBackgroundResource(R.drawable.engx);
        this.manager.langPickDialog.dismiss();
    }
}

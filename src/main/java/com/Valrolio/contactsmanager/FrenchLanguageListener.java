/*
 * Switches the app language to code 2 when its button is clicked, then stores the choice and
 * refreshes the interface text. It also shows a toast, sets the settings button image and closes
 * the picker.
 */
package com.Valrolio.contactsmanager;

import android.view.View;
import android.widget.Toast;

class FrenchLanguageListener implements View.OnClickListener {

    final ContactsManager manager;

    FrenchLanguageListener(ContactsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View view) {
        this.manager.language = 2;
        this.manager.saveLanguage(this.manager.language);
        this.manager.applyLanguage();
        // The toast reads langSelectText only after applyLanguage has run.
        Toast.makeText(ContactsManager.appContext, this.manager.langSelectText, Toast.LENGTH_SHORT).show();
        this.manager.settingsLangButton.setBackgroundResource(R.drawable.frax);
        this.manager.langPickDialog.dismiss();
    }
}

/*
 * Runs the splash progress off the UI thread, raising the activity's progress each second until it
 * reaches 100. It then starts ContactsManager once the background work has finished.
 */
package com.Valrolio.contactsmanager;

import android.content.Intent;
import android.os.AsyncTask;

public class SplashTask extends AsyncTask<Void, Void, Void> {

    final Splash activity;

    public SplashTask(Splash activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
    }

    protected Void runProgress(Void... params) {
        while (this.activity.progress < 100) {
            try {
                Thread.sleep(1000);
                // Starting from 0, progress reads 30, 60, 90 and 120, so the loop runs four times,
                // about four seconds.
                this.activity.progress += 30;
                this.activity.progressBar.setProgress(this.activity.progress);
                if (this.activity.progressBar.getProgress() == 100) {
                    activity.finish();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    protected void startMain(Void result) {
        Intent startIntent = new Intent(this.activity, ContactsManager.class);
        this.activity.startActivity(startIntent);
    }

    @Override
    protected Void doInBackground(Void... params) {
        return runProgress(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        // onPostExecute runs on the UI thread after doInBackground returns, so ContactsManager
        // starts only after the loop ends.
        startMain(result);
    }
}

// Stand-in for Firebase Auth's reCAPTCHA activity (Firebase Auth is not served): only its logger is used.
package com.google.firebase.auth.internal;

import android.app.Activity;

import logs.TagLogger;

public class RecaptchaActivity extends Activity {
    public static final TagLogger d = new TagLogger("RecaptchaActivity");
}

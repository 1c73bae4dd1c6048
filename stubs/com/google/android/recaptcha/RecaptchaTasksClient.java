// Stand-in for reCAPTCHA's tasks client (the reCAPTCHA SDK is not served): executeTask() answers a token task.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;

public interface RecaptchaTasksClient {
    Task<String> executeTask(RecaptchaAction action);
}

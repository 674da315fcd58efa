/*
 * Stand-in for Facebook Login, a sign-in service that is not rebuilt here. It answers the login
 * request that LoginButton starts (FacebookActivity, for result) the way Facebook does when the
 * person accepts: a successful LoginClient.Result holding an AccessToken for the user of the Graph
 * stand-in's data file, with the permissions asked for. It lives in com.facebook.login to reach
 * the SDK's package-private LoginClient.Result.createTokenResult.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.graph.GraphApiStandIn;

import org.robolectric.shadows.ShadowActivity;

import java.util.Date;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

public class FacebookLoginStandIn {

    private static final long SIXTY_DAYS_MS = 60L * 24 * 60 * 60 * 1000;

    /**
     * Answers the login request that activity has started, if any, through
     * activity.onActivityResult. Returns whether there was one.
     */
    public static boolean answerLoginRequest(Activity activity) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        if (started == null || !started.intent.getComponent().getClassName().equals(FacebookActivity.class.getName()))
            return false;
        shadowOf(activity).getNextStartedActivity();  // the same request, in the plain list of started activities

        Bundle requestBundle = started.intent.getBundleExtra(LoginFragment.REQUEST_KEY);
        LoginClient.Request request = requestBundle.getParcelable(LoginFragment.EXTRA_REQUEST);
        Date now = new Date();
        AccessToken token = new AccessToken("standin-" + UUID.randomUUID(), FacebookSdk.getApplicationId(),
                GraphApiStandIn.user().getString("id"), request.getPermissions(), null,
                AccessTokenSource.FACEBOOK_APPLICATION_WEB, new Date(now.getTime() + SIXTY_DAYS_MS), now,
                new Date(now.getTime() + SIXTY_DAYS_MS));

        Intent data = new Intent();
        data.putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token));
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data);
        return true;
    }
}

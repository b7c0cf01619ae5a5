/*
 * Stand-in (stubs/) del dialogo de invitacion de Facebook, un servicio social que no se
 * reconstruye: siempre se puede mostrar, y mostrarlo abre el link de la app con ACTION_VIEW.
 */
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.share.model.AppInviteContent;

public class AppInviteDialog {

    public static boolean canShow() {
        return true;
    }

    public static void show(Activity activity, AppInviteContent content) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(content.getApplinkUrl())));
    }
}

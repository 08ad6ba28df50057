// Stand-in for the Urban Airship SDK (not served here): the notification button a user pressed.
package com.urbanairship.push;

public class NotificationActionButtonInfo {
}

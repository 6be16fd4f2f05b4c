package app.ydv.wnd.wintrix.model;

/**
 * A home notification. HomeFragment only declares a list of them; nothing fills it yet.
 */
public class NotificationModel {
}

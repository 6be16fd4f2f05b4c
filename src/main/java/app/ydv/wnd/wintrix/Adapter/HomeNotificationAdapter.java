package app.ydv.wnd.wintrix.Adapter;

/**
 * Home notifications. HomeFragment only declares a field of this type; nothing shows them yet.
 */
public class HomeNotificationAdapter {
}

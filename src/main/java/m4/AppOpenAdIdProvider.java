package m4;

public final class AppOpenAdIdProvider implements Factory {
    @Override
    public final Object get() {
        return "app_open_ad";
    }
}

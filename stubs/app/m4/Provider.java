// Stand-in for the ads SDK's internal Provider.
package m4;

public interface Provider<T> {
    T get();
}

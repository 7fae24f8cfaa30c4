// Stand-in for the ads SDK's internal AdLoadCallback.
package m4;

public interface AdLoadCallback<T> {}

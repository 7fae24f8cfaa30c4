// Stand-in for the ads SDK's internal Factory.
package m4;

public interface Factory {
    Object get();
}

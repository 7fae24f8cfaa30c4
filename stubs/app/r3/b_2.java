// Stand-in for the ads SDK's initialization status.
package r3;

public class b_2 {}

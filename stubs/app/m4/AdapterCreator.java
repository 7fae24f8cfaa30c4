// Stand-in for the ads SDK's adapter creator.
package m4;

public class AdapterCreator {}

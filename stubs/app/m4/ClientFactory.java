// Stand-in for the ads SDK's client factory.
package m4;

public class ClientFactory {}

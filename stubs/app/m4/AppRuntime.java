// Stand-in for the ads SDK's internal AppRuntime.
package m4;

public interface AppRuntime {}

// Stand-in for the ads SDK's internal UiFactory.
package m4;

public interface UiFactory {}

/*
 * Mutable holder for two strings. Either value can be replaced through its setter after
 * construction.
 */
package elnolin.share.service.event;

public class StringPair {

	/**
	 * Only the first value is set here, so second stays null until setSecond is called.
	 */
	public StringPair(String first) {
		super();
		this.first = first;
		
	}

	public StringPair(String first, String second) {
		super();
		this.first = first;
		this.second = second;
	}
	public String getFirst() {
		return first;
	}
	public void setFirst(String first) {
		this.first = first;
	}
	public String getSecond() {
		return second;
	}
	public void setSecond(String second) {
		this.second = second;
	}
	private	 String first;
	private String second;
}

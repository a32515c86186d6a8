package codec.lzo.util;

/**
 * Stands in for the LZO codec's int holder: an int passed by reference (the decoded length).
 */
public class IntHolder {
	public int value;
}

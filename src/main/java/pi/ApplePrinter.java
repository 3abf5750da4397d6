/*
 * Single-method interface whose implementers receive one string through applePrint.
 */
package pi;

public interface ApplePrinter {
    void applePrint(final String o);
}

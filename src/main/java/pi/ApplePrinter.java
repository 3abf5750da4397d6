package pi;

public abstract interface ApplePrinter {
    abstract void applePrint(final String o);
}

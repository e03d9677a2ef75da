/*
 * Keeps a final reference to one Source, fixed at construction and read back unchanged.
 */
package l0;

public class SourceHolder {
    public final Source source;

    public SourceHolder(Source source) {
        this.source = source;
    }

    public Source getSource() {
        return source;
    }
}

/*
 * Holds one scope object of any type, which can be replaced after construction.
 */
package oc;

public class ScopeOwner {
    public Object scope;

    public ScopeOwner(Object scope) {
        this.scope = scope;
    }
}

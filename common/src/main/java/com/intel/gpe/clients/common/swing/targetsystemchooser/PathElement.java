package com.intel.gpe.clients.common.swing.targetsystemchooser;

/**
 * One step of a path in the target system chooser tree: the kind of node and the value that
 * identifies it.
 */
public class PathElement {

    public enum PathElementType {
        ROOT, REGISTRY, TARGETSYSTEM
    }

    private PathElementType type;

    private Object value;

    public PathElement(PathElementType type, Object value) {
        this.type = type;
        this.value = value;
    }

    public PathElementType getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }
}

package com.intel.gpe.util.swing.controls.configurable;

/** One table row; cells are addressed by column index. */
public interface ITableEntry {

    public Comparable get(int i);

    public void set(int i, Object o);
}

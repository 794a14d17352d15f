package com.intel.gpe.util.swing.controls.configurable;

/** A table model whose rows can be ordered by one column. */
public interface ISortableTableModel {

    public void sortByColumn(int column, boolean ascending);
}

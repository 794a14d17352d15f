package com.intel.gpe.clients.common.swing.keystoreeditor;

import java.util.Comparator;

/**
 * Orders any objects by their text (toString).
 */
public class StringComparator implements Comparator<Object> {

  public int compare(Object o1, Object o2) {
    return o1.toString().compareTo(o2.toString());
  }
}

/*
 * Sorts a Vector in place, ascending or descending, and returns that same Vector. The public
 * overloads lead to the three-argument sort, which first stores the vector, direction and string
 * mode in static fields that arraySort, compare, partition and swap all read, so those fields must
 * be set before any helper runs. String mode is picked when the first element is not Comparable.
 */
package com.intel.gpe.clients.common.swing.keystoreeditor;

import java.util.Arrays;
import java.util.Vector;

public class VectorSorter{

  private static boolean ascending;
  private static StringComparator stringComparator = new StringComparator();
  private static final boolean USE_ARRAY_SORT = true;
  private static boolean useStrings;
  private static Vector vector;

  /**
   * Sorts an array copy, by StringComparator in string mode or else by natural order, then clears
   * the vector and refills it front to back, or back to front when descending; e.g. sorted [a, b,
   * c] refills as [c, b, a].
   */
  private static void arraySort() {
    Object[] result = vector.toArray();

    if(useStrings){
      Arrays.sort(result, stringComparator);
    }else{
      Arrays.sort(result);
    }
    vector.clear();
    if(ascending){
      for (int i = 0; i < result.length; i++) {
         vector.add(result[i]);
      }
    }else{
      for (int i = 0; i < result.length; i++) {
        vector.add(result[result.length - i -1]);
      }
    }
  }

  /**
   * Negates the comparison when descending, so partition's less and greater tests serve both
   * directions.
   */
  private static int compare(int i, Object object) {
    if(useStrings){
      int value = vector.elementAt(i).toString().compareTo(object.toString());
      return ascending ? value : -value;
    }else{
      int value = ((Comparable) vector.elementAt(i)).compareTo(object);
      return ascending ? value : -value;
    }
  }


  public static void main(String args[]) {

      Vector v = new Vector();

      v.add("afs");
      v.add("sfh");
      v.add("afs");
      v.add("aaatwrzuzthj");
      v.add("dss");
      v.add("afwrths");
      v.add("awrthfs");
      v.add("zhwthtwrhad");
      v.add("aawrha");
      v.add("dswww3456s");
      v.add("afs");
      v.add("afs");
      v.add("zad");
      v.add("gad");
      v.add("fss");
      v.add("afs");

      System.err.println(v);
      VectorSorter.sort(v, false);
      System.err.println(v);
   }

  /**
   * Hoare-style partition around the middle element: j steps left past elements above the pivot, i
   * steps right past those below, out-of-place pairs are swapped, and the returned j splits [l..j]
   * from [j+1..r].
   */
  private static int partition(int  l, int r) {
    Object pivot = vector.elementAt((l + r) / 2);
    int i = (l - 1);
    int j = r + 1;

    do {
      while (compare(--j, pivot) > 0);
      do {
        i = i + 1;
      } while(compare(i, pivot) < 0);
      if (i < j) {
        swap(i,j);
      } else {
        return j;
      }
    } while(true);
  }

  private static void quicksort(int l, int r) {
    if (l < r) {
      int q = partition(l, r);
      // The split point stays in the left half because Hoare's j is not the pivot's final place.
      quicksort(l, q);
      quicksort(q + 1, r);
    }
  }

  public static Vector sort(Vector v) throws ClassCastException {
    sort(v, true);
    return v;
  }

  public static Vector sort(Vector _vector, boolean _ascending) throws ClassCastException{
    if(_vector.isEmpty()){
      return _vector;
    }
    // Only the first element is inspected; e.g. a vector starting with a String sorts naturally.
    boolean _useStrings = !(_vector.firstElement() instanceof Comparable);
    return sort(_vector, _ascending, _useStrings);
  }

  public static Vector sort(Vector _vector, boolean _ascending, boolean _useStrings) throws ClassCastException{
    vector = _vector;
    ascending = _ascending;
    useStrings = _useStrings;

    if(vector.isEmpty()){
      return vector;
    }
    if(USE_ARRAY_SORT){
      arraySort();
      return vector;
    }

    quicksort(0, vector.size() - 1);
    return vector;
  }

  private static void swap(int i, int j) {
    Object temp = vector.elementAt(i);
    vector.setElementAt(vector.elementAt(j), i);
    vector.setElementAt(temp, j);
  }

  private VectorSorter() {
    super();
  }
}

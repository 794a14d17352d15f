/*
 * Set-style queries between this Vector and another group of elements, each answered in a new
 * Vector in iteration order. contains keeps the given elements present here, excludes keeps this
 * vector's elements absent from the given ones, and isExcluded keeps the given elements absent
 * from here. Matching uses Vector.contains, so equals decides it and duplicates pass through.
 */
package com.intel.gpe.clients.common.swing.keystoreeditor;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Vector;

public class VectorComparator extends Vector {

  public VectorComparator(){
    super();
  }

  public VectorComparator(Collection c) {
    super(c);
  }

  public Vector contains(Enumeration enumeration){
    Vector result = new Vector();
    if(enumeration == null){
      return result;
    }
    while(enumeration.hasMoreElements()){
      Object object = enumeration.nextElement();
      if(contains(object)){
        result.addElement(object);
      }
    }
    return result;
  }

  public Vector contains(Vector vector){
    Vector result = new Vector();
    if(vector == null){
      return result;
    }

    for(int i=0;i<vector.size();i++){
      Object object = vector.elementAt(i);
      if(contains(object)){
        result.addElement(object);
      }
    }

    return result;
  }

  /**
   * Drains the enumeration into a Vector and defers to the Vector overload; a null enumeration
   * returns this vector itself rather than a new one.
   */
  public Vector excludes(Enumeration enumeration){
    if(enumeration == null){
      return this;
    }
    Vector vector = new Vector();
    while(enumeration.hasMoreElements()){
       vector.add(enumeration.nextElement());
    }
    return excludes(vector);
  }

  /**
   * Walks this vector, not the argument, so the result keeps this vector's order; e.g. [a, b, c]
   * excluding [b] gives [a, c].
   */
  public Vector excludes(Vector vector){
    Vector result = new Vector();
    if(vector == null){
      return this;
    }

    for(int i=0;i<size();i++){
      Object object = elementAt(i);
      if(!vector.contains(object)){
        result.addElement(object);
      }
    }
    return result;
  }

  /**
   * Unlike contains and excludes, a null argument here yields null, not an empty vector or this
   * one.
   */
  public Vector isExcluded(Enumeration enumeration){
    Vector result = new Vector();
    if(enumeration == null){
      return null;
    }

    while(enumeration.hasMoreElements()){
      Object object = enumeration.nextElement();
      if(!contains(object)){
        result.addElement(object);
      }
    }
    return result;
  }

  public Vector isExcluded(Vector vector){
    Vector result = new Vector();
    if(vector == null){
      return null;
    }

    for(int i=0;i<vector.size();i++){
      Object object = vector.elementAt(i);
      if(!contains(object)){
        result.addElement(object);
      }
    }
    return result;
  }
}

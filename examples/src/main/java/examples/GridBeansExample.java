/*
 * Builds one grid bean request and one response with XmlBeans, prints both as indented XML and
 * then prints whether both are valid. The request asks for a single grid bean by name. The
 * response lists two available grid beans, one element per addNewAvailableGridBeans call.
 */
package examples;

import com.intel.gpe.gridbeans.GetGridBeanInfoDocument;
import com.intel.gpe.gridbeans.ListGridBeansResponseDocument;

import org.apache.xmlbeans.XmlOptions;

/**
 * Builds a grid-bean service request and a response and prints their XML.
 */
public class GridBeansExample {
    public static void main(String[] args) {
        XmlOptions pretty = new XmlOptions().setSavePrettyPrint();

        GetGridBeanInfoDocument request = GetGridBeanInfoDocument.Factory.newInstance();
        request.addNewGetGridBeanInfo().setName("povray");
        System.out.println(request.xmlText(pretty));

        ListGridBeansResponseDocument response = ListGridBeansResponseDocument.Factory.newInstance();
        ListGridBeansResponseDocument.ListGridBeansResponse list = response.addNewListGridBeansResponse();
        list.addNewAvailableGridBeans().setName("povray");
        list.addNewAvailableGridBeans().setName("blast");
        System.out.println(response.xmlText(pretty));
        // Checks both documents against their schema; && skips validating the response if the
        // request fails.
        System.out.println("valid: " + (request.validate() && response.validate()));
    }
}

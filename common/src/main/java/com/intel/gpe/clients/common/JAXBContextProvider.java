/*
 * Builds and caches JAXB contexts, one per class loader, from a static list of packages shared by
 * every caller. The list is created lazily with the packages of AddressOrValue and GridFileImpl;
 * adding or removing a package clears the cache, so the next getContext call rebuilds each context
 * from the new list. getDefaultContext prefers a context set explicitly and otherwise uses the
 * cached one for the default class loader.
 */
package com.intel.gpe.clients.common;

import com.intel.gpe.clients.common.transfers.AddressOrValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

public class JAXBContextProvider {
	private static List<Package> packages;
	private static JAXBContext defaultContext;
	
	private static ClassLoader defaultClassLoader = JAXBContextProvider.class.getClassLoader();
	
	private static Map<ClassLoader, JAXBContext> cached = new HashMap<ClassLoader, JAXBContext>();
	
	public static JAXBContext getDefaultContext() {
		if (defaultContext != null) {
			return defaultContext;
		}
		
		return getContext(defaultClassLoader);
	}
	
	public static JAXBContext getContext(ClassLoader classLoader) {
		if (packages == null) {
			packages = initPackages();
		}
		
		JAXBContext result = cached.get(classLoader);
		// A failed build stores null, which reads as a miss next time, so the build is retried on
		// each call until it succeeds.
		if (result == null) {
			result = rebuildContext(classLoader);
			cached.put(classLoader, result);
		}
		
		return result;
	}

	/**
	 * While non-null, this context is returned instead of any cached one.
	 */
	public static void setDefaultContext(JAXBContext defaultContext) {
		JAXBContextProvider.defaultContext = defaultContext;
	}
	
	public static ClassLoader getDefaultClassLoader() {
		return defaultClassLoader;
	}

	public static void setDefaultClassLoader(ClassLoader defaultClassLoader) {
		JAXBContextProvider.defaultClassLoader = defaultClassLoader;
	}
	
	public static void addPackage(Package pack) {
		if (packages == null) {
			packages = initPackages();
		}
		
		if (! packages.contains(pack)) {
			packages.add(pack);
			markDirty();
		}
	}
	
	public static void removePackage(Package pack) {
		if (packages == null) {
			packages = initPackages();
		}
		
		if (packages.contains(pack)) {
			packages.remove(pack);
			markDirty();
		}
	}
	
	private static List<Package> initPackages() {
		List<Package> packages = new ArrayList<Package>();
		packages.add(AddressOrValue.class.getPackage());
		packages.add(GridFileImpl.class.getPackage());
		markDirty();
		
		return packages;
	}
	
	private static JAXBContext rebuildContext(ClassLoader classLoader) {
		 try {
			// Joins package names with colons into a JAXB context path, e.g. packages a.b and c.d
			// give a.b:c.d; the counter i keeps a separator from following the last name.
			String allPackages = "";
			int i = 1;
			
			for (Package pack: packages) {
				allPackages += pack.getName();
				if (i < packages.size()) {
					allPackages += ":";
				}
				i++;
			}

			return JAXBContext.newInstance(allPackages, classLoader);
 
		} catch (JAXBException e) {
			// The failure is only printed; getContext then receives null.
			e.printStackTrace();
		}
		
		return null;
	}
	
	private static void markDirty() {
		cached.clear();
	}
}

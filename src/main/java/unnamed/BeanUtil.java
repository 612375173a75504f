/*
 * Resolves property values for objects through BindingProvider plugins, and lists the property
 * descriptors those plugins expose. The plugins are found in META-INF/services files visible to
 * the current thread's context class loader. Both static entry points delegate to one shared
 * instance. Each entry point first calls ensureLoaded, so any context loader not seen before adds
 * its providers in discovery order. lookupValue asks the first provider that supports the object's
 * class and property. It caches each created value per object, so a repeat lookup with the same
 * provider and property returns the stored value instead of creating another.
 */
package unnamed;

import java.beans.BeanInfo;
import java.beans.FeatureDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class BeanUtil {

			
	
			/**
			 * Shared instance behind the static methods; the public constructor can still create
			 * separate instances, each with its own providers and cache.
			 */
			private static final BeanUtil INSTANCE = new BeanUtil();
			
			/**
			 * Maps each base object to the entries created for it. Keys are weak, so a base's
			 * entries go once the base is otherwise unreachable. Keys are matched with equals, so
			 * two equal bases share one entry list.
			 */
			private final Map<Object, List<ProviderCacheEntry>> cache;
			
			/**
			 * Context class loaders already scanned, so each loader's service files are read at
			 * most once per instance.
			 */
			private final Set<ClassLoader> loaders;
			
			/**
			 * Service files already read, so a file visible through several loaders adds its
			 * providers only once.
			 */
			private final Set<URL> loadedUrls;
			
			/**
			 * Providers in discovery order; findProvider and collectPropertyDescriptors walk this
			 * order, so an earlier provider takes precedence over a later one.
			 */
			private final List<BindingProvider> providers = new ArrayList<BindingProvider>();
			
			public static Object lookup(Object base, String property) {
				return INSTANCE.lookupValue(base, property);
			}
			
	    /**
	     * Each line of the file is used as is, as a fully qualified class name. The class is
	     * loaded and initialized through the context loader, then created with its no-argument
	     * constructor. Names that cannot be found, accessed or instantiated are skipped, so blank
	     * or padded lines are passed over like any unknown class. A read error ends the file
	     * quietly and keeps the providers added before it.
	     */
	    private void loadProvidersFrom(URL url) {
	    	
	        InputStream is = null;
	        BufferedReader reader = null;
	        
	        try {
	        	
	            is = url.openStream();
	            // An unknown charset name raises UnsupportedEncodingException, which is caught
	            // below, so the file then adds no providers.
	            reader = new BufferedReader(new InputStreamReader(is, ArrayUtils.decode("")));
	            String providerClassName;
	            
	            while ((providerClassName = reader.readLine()) != null) {
	                
	            	try {
	                	Class<?> providerClass = Class.forName(providerClassName, true, Thread.currentThread().getContextClassLoader());
	                   
	                	BindingProvider bindingProvider = (BindingProvider) providerClass.newInstance();
	                    this.providers.add(bindingProvider);
	                    
	                } catch (IllegalAccessException e) {
	                	continue;
	                } catch (InstantiationException e) {
	                	continue;
	                } catch (ClassNotFoundException e) {
	                    continue;
	                }
	            }
	            
	        } catch (UnsupportedEncodingException e) {
	        	//Ignore this one
	        } catch (IOException e) {
	        	//Ignore this one as well
	        }
	        
	        // Closing the reader also closes the stream it wraps.
	        if (reader != null) {
	            try {
	            	reader.close();
	            } catch (IOException e) {
	            	
	            }
	        }
	    }
			
			/**
			 * Returns the first provider in list order whose supports check accepts this class and
			 * property, or null when none does.
			 */
			private BindingProvider findProvider(Object object, String property) {
				
				Class<?> objectClass = object.getClass();
				Iterator<BindingProvider> iterator = providers.iterator();
				BindingProvider provider;
				while(iterator.hasNext()) {
					provider = iterator.next();
					if(provider.supports(objectClass, property))
						return provider;
				}
				return null;
				
			}
	
			private List<FeatureDescriptor> describeProperties(Class<?> beanClass) {
			BeanInfo info = null;
			try {
			  info = Introspector.getBeanInfo(beanClass);
			} catch (Exception e) {
			  // ignore, metadata won't show up
			}
	        if (info == null) {
	            return Collections.emptyList();
	        }
	        
	        List<FeatureDescriptor> properties = new ArrayList<FeatureDescriptor>(info.getPropertyDescriptors().length);
	        
	        for (PropertyDescriptor descriptor : info.getPropertyDescriptors()) {
	            if (descriptor.getPropertyType() != null) {
	                descriptor.setValue("type", descriptor.getPropertyType());
	            }
	            descriptor.setValue("resolvableAtDesignTime", Boolean.TRUE);
	            
	            properties.add(descriptor);
	        }
	        
	        return properties;
	    }
	    
			
			/**
			 * Unlike describeProperties, this swallows only IntrospectionException and reports it
			 * as null.
			 */
			private static BeanInfo getBeanInfoOrNull(Class<?> clazz) {
			
			  try {
			    return Introspector.getBeanInfo(clazz);
			  } catch (IntrospectionException e) {
			    return null;
			  }
			}
			
			public BeanUtil() {
				
				this.loaders = new HashSet<ClassLoader>();
				this.loadedUrls = new HashSet<URL>();
				this.cache = new WeakHashMap<Object, List<ProviderCacheEntry>>();
	
			}
	
			/**
			 * Reads every service file named after BindingProvider's fully qualified name. The
			 * loader is already recorded in loaders before this runs, so if getResources fails,
			 * the whole scan for that loader is dropped and not repeated.
			 */
			private void loadFromClassLoader(ClassLoader classLoader) {
	
				String resourceName = "META-INF/services/"   + BindingProvider.class.getName();
	
				try {
			
					Enumeration<URL> urls = classLoader.getResources(resourceName);
		      
					URL url;
					while(urls.hasMoreElements()) {
						url = urls.nextElement();
						if(!loadedUrls.contains(url)) {
							loadedUrls.add(url);
		          loadProvidersFrom(url);
						}
					}
							
				} catch (IOException e) {
					//Ignore it
				}
		
		
		  }
		
	
			/**
			 * Null base or property throws IllegalArgumentException, and an unsupported pair
			 * yields null. The property is interned so that cached entries can be matched by
			 * identity below.
			 */
			public Object lookupValue(Object base, String property) {
				
				if(base == null || property == null)
					throw new IllegalArgumentException();
				
				ensureLoaded();
				property = property.intern();
				
				  BindingProvider provider = findProvider(base, property);
				  Object value = null;
				  if (provider != null) {
				
				    List<ProviderCacheEntry> contextEntries = cache.get(base);
					  
				    if (contextEntries != null) {
							// Walks backwards so that removing entry i does not shift entries that
							// have not been visited yet.
							for (int i = contextEntries.size() - 1; i >= 0; i--) {
								
					        ProviderCacheEntry contextEntry = contextEntries.get(i);
					
					        Object contextBase = contextEntry.getValue();
					        // An entry whose value reads as null is dropped here and never
					        // matches.
					        if (contextBase == null) {
					        	contextEntries.remove(i);
					        	continue;
					        }
					        
					        // Both checks use identity: the same provider object and the same
					        // interned property string.
					        if (contextEntry.getProvider() == provider
					                && contextEntry.getProperty() == property) {
					        	return contextBase;
					        }
					    }
				    }
					  else
					    {
				        // The new list is put in the cache before createValue runs, so the entry
				        // added below is reachable on the next lookup.
				        contextEntries = new ArrayList<ProviderCacheEntry>(1);
					    	cache.put(base, contextEntries);
					    }
					  
					  // Only a miss reaches this point. For example, the first lookup of property
					  // x on base b creates and stores a value, and a second lookup of x on b
					  // returns that stored value while its entry lasts.
					  value = provider.createValue(base, property);
				    contextEntries.add(new ProviderCacheEntry(property, provider, value));
						
				  } else {
				  
						// no property values at all
				  	return null;
				  	
				  }
				  
				  return value;
			
			}
			
			/**
			 * Keyed on the loader current at call time, so a thread with a different context
			 * loader triggers a fresh scan.
			 */
			private void ensureLoaded() {
				ClassLoader tccl = Thread.currentThread().getContextClassLoader();
				if (!loaders.contains(tccl)) {
					loaders.add(tccl);
					loadFromClassLoader(tccl);
				}
			}
	
		 /**
		  * For each provider, introspects the class the provider substitutes for beanClass. It
		  * keeps only the descriptors whose names the provider supports for the original
		  * beanClass. A provider that returns null, or whose class fails introspection, adds
		  * nothing. Two providers can contribute descriptors with the same name.
		  */
		 private List<PropertyDescriptor> collectPropertyDescriptors(Class<?> beanClass) {
		     
			 if (beanClass == null) {
		            throw new IllegalArgumentException(TagFilter.decode(""));
		        }
		        
		        ensureLoaded();
		    
		        List<PropertyDescriptor> properties = new ArrayList<PropertyDescriptor>();
		        
		        
		        Iterator<BindingProvider> iterator = providers.iterator();
		        BindingProvider provider;
		        Class<?> replacementClass;
		        BeanInfo beanInfo;
		        while(iterator.hasNext()) {
		        	
		        	provider = iterator.next();
		        	
		        	replacementClass = provider.getPropertyClass(beanClass);
		        	if(replacementClass != null) {
		        		beanInfo = getBeanInfoOrNull(replacementClass);
		        		if(beanInfo != null)
		        		{
		        			PropertyDescriptor descriptors[] = beanInfo.getPropertyDescriptors();
		        			if (descriptors != null) {
		        	          for (PropertyDescriptor descriptor : descriptors) {
		        	              if (provider.supports(beanClass, descriptor.getName())) {
		        	                  properties.add(descriptor);
		        	              }
		        	          }
		        			}
		        		}
		        	}
		        }
		        
		        return properties;
		        
			
		        }
	
		 public static List<PropertyDescriptor> getPropertyDescriptors(Class<?> beanClass) {
				
				 return INSTANCE.collectPropertyDescriptors(beanClass);
	
		 }
		
	
	
	  
}

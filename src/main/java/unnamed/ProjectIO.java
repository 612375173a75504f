package unnamed;

import com.drew.metadata.Tag;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Hashtable;

import solvazo.SolvaZoMain;

import org.apache.log4j.Logger;

/**
 * Helper class that deals with loading profiles from files or from the
 * internal resources
 *
 */
public abstract class ProjectIO {
	/** Log4j instance */
	public static final Logger LOG = SolvaZoMain.logger;

	/** Settings engine the paths below are read from */
	private static final SettingsStore engine = XmpCodec.getDefaultFactory();

	/** Values read from the settings engine */
	public static String configPath, dataPath, profilePath, templatePath,
			fallbackPath, iconPath;

	/**
	 * bytes of the resources in memory
	 */
	public static Hashtable cache;

	static {

		try {
			engine.getValue(Tag.F(""),Strings.decode(""));
		} catch (ErrorCodeException e) {
			LOG.error(Tag.F(""),e);
		}

		/** gets strings from the settings engine */
		configPath = engine.getString(Strings.decode(""));
		profilePath = engine.getString(Tag.F(""));
		dataPath = engine.getString(Strings.decode(""));
		iconPath = engine.getString(Tag.F(""));
		fallbackPath = engine.getString(Strings.decode(""));
		templatePath = engine.getString(Tag.F(""));
		cache = new Hashtable(4);

	}

	/**
	 * This function is used to process resource bytes into a {@link Profile}
	 * Object. The bytes of a resource are cached after the first read.
	 *
	 * @param resource
	 *            path to the builtin resource
	 * @return a Profile object, or null if the resource could not be read or
	 *         parsed
	 * @throws ErrorCodeException
	 * @see Profile
	 */
	public static Profile loadResource(String resource) throws ErrorCodeException {
		byte[] xmp;
		if (cache.containsKey(resource)) {
			xmp = (byte[]) cache.get(resource);
		} else {
			// gets the resource
			URL url = ProjectIO.class.getClassLoader().getResource(resource);
			int len = 0;	
			// only copy the data into our memory cache if it hasn't been cached:
			// gets input stream to read the file into memory
			DataInputStream dis = null;
			InputStream is = null;

			// size of the byte array that will hold the resource's content
			try {
				len = url.openConnection().getContentLength();
			} catch (IOException e) {
				LOG.error(Strings.decode(""), e);
				return null;
			}
			xmp = new byte[len];

			try {
				// to read the bytes
				URLConnection connection = url.openConnection();
				is = connection.getInputStream();
				dis = new DataInputStream(is);
				dis.readFully(xmp);
			} catch (Exception e) {
				LOG.error(Tag.F(""), e);
				return null;
			}
			
			// saves in cache
			cache.put(resource, xmp);
		}

		// parse the bytes and returns data
		Profile prof = null;
		try {
			prof = XmpCodec.parse(xmp);
		} catch (ErrorCodeException e) {
			LOG.debug(e.getMessage(), e);
		}
		return prof;
	}

	/**
	 * This function is used to create the default profile.
	 *
 	 * @return a Profile object that contains metadata of the profile
	 * @throws ErrorCodeException
	 * @see Profile
	 */
	public static Profile loadDefault() throws ErrorCodeException {
		return XmpCodec.create();
	}
	

/**
 * Small method to read a file as bytes
 * @throws IOException 
  * */
public static byte[] readFileBytes(File inf) throws IOException
{
    long length = inf.length();
     //파일이 너무 크면 null을 반환한다
    if (length > Integer.MAX_VALUE)
    {
        return null;
    } 
    byte[]            bytes = new byte[(int) length];
    InputStream        in    = null;
    // 파일을 바이트 스트림으로 읽는다.
    try
    {
        in=new FileInputStream(inf);
        if(in.read(bytes)==-1)
        {
            throw new IOException(Strings.decode(""));
        }
    }
    finally
    {
        try
        {
            if(in!=null)
            {
                in.close();
            }    
        }
        catch (IOException e)
        {
            //ignore it
        }
    }
	return bytes;
}

	/**
	 * Loads one of the builtin profiles, chosen by the version check.
	 *
	 * @return a Profile object that contains metadata of the builtin profile.
	 * @throws ErrorCodeException
	 */
	public static Profile loadBuiltin() throws ErrorCodeException {
		Profile l = null;
		if (ParameterTable.isCompatible(SolvaZoMain.exposureBias, 6.6))
			l = loadResource(Tag.F(""));
		else
			l = loadResource(Strings.decode(""));
		return l;
	}

	/**
	 * Returns the profile of the file. A sidecar next to the file is used
	 * unless the file is newer than it; otherwise the profile is read from
	 * the file itself. Returns the loaded profile, or null if not found.
	 *
	 * @param f
	 *            the file to load the profile information from.
	 * @return the {@link Profile} informations
	 *
	 */
	public static Profile loadSidecar(File f) {
		Profile prof = null;
		String sideCarPath = f.getPath().substring(0,
				f.getPath().length() - 4)
				+ "";
		File sideCarFScond = new File(sideCarPath);
		
		/*
		 * if the file is newer than the sidecar, we look into the file
		 */		
		boolean fileMoreRecentThanSidecar = false;
		
		/** for these file types we compare file dates */
		if (f.getName().toLowerCase()
				.endsWith(Strings.decode(""))
				|| f.getName().toLowerCase()
						.endsWith(
								Tag.F("")
								)) {

			/** have the latest modified date */
			fileMoreRecentThanSidecar = (f.lastModified() > sideCarFScond
					.lastModified());
		}

		/*
		 * if there is sidecar and the file is not more recent: use the
		 * sidecar
		 */
		if (sideCarFScond.isFile() && !fileMoreRecentThanSidecar) {
			FileInputStream fis = null;
			try {   
				
				/** reading sidecar file */
				fis = new FileInputStream(sideCarFScond);
				prof = XmpCodec.parse(fis);
				fis.close();
			
			} catch (FileNotFoundException e) {
				LOG.error("" + f.getName(), e);
			} catch (ErrorCodeException e) {
				LOG.error("" + f.getName(), e);
			} catch (IOException e) {
				LOG.error("" + f.getName(),e);
			}
		} else {
			/*
			 * There is no usable sidecar: read the profile from the file
			 */
			if (f.getName().toLowerCase()
					.endsWith("")
					|| f.getName().toLowerCase()
							.endsWith(Strings.decode(""))) {
				/** try to read the file and extract the text */
				String rw = "";

				try{	
					/* read the file... */
					rw= TextReader.readText(f);
	
					if(null!=rw) {
						
							
						/* ... and parse its text */
						prof = XmpCodec.parse(rw);
					} else {
					 /*
					  * impossible to read !!
					  * -> further treatments for the caller of the function
					  */
						return null;
					}
				} catch (ErrorCodeException ie) {
					LOG.error("" + ie.getMessage());
				} catch (LookupException le) {
					LOG.error("" + le.getMessage());
				}  catch (IOException le) {
					LOG.error("" + le.getMessage());
				} catch (Exception le) {
					LOG.error("" + le.getMessage());
				}      
				
			} else if (f.getName().toLowerCase()
					.endsWith(Tag.F(""))
					|| f.getName().toLowerCase()
							.endsWith(Strings.decode(""))) {
				String rw = "";
				/** try to read the file and extract the text */

				
				try{	
					/* read the file... */
					rw= TextReader.readText(f);
	
					if(null!=rw) {	
							
						/* ... and parse its text */
						prof = XmpCodec.parse(rw);						
					} else {
					 /*
					  * impossible to read !!
					  * -> further treatments for the caller of the function
					  */
						return null;
					}				
				} catch (ErrorCodeException ie) {
					LOG.error(Tag.F(""), ie);
				} catch (LookupException le) {
					LOG.error(Strings.decode(""), le);
				} catch (IOException le) {
					LOG.error(Tag.F(""), le);
				}      
			}
		}
		return prof;
	}

	/**
	 * Saves the profile into the file. Depending on the file's extension the
	 * profile is either written directly, or written into a temporary copy of
	 * the file that then replaces the file.
	 * 
	 * @param f
	 *            the file to saves
	 * @param p
	 *            the profile to be written into the file
	 * @return true if save is successful
	 */
	public static boolean saveProject(File f, Profile p) {
		//nothing to save
		if (p == null) {
			return false;
		}

		/* Case: write the profile directly */
		if (f.getName().toLowerCase().endsWith(Strings.decode(""))) {
			OutputStream os = null;
			try {
				os = new FileOutputStream(f);

				XmpCodec.write(p, os);	
			} catch (ErrorCodeException e) {
				LOG.error(Tag.F(""), e);
				return false;
			} catch (IOException e) {
				LOG.error(Strings.decode(""), e);
				return false;
			} finally {
				if (os != null) {
					try {
						os.close(); // close file
					} catch (IOException ex) {
						//ignore on close
					}
				}
			}
			return true;
		}

		/* Case: write the profile into a copy of the file */
		if (f.getName().toLowerCase()
				.endsWith("") || f.getName().toLowerCase().endsWith(Tag.F(""))) {

			File fileOri = new File(f.getPath() + "");
			if (fileOri.exists())
				fileOri.delete();
			
			File temp = new File(f.getPath() + "");

			OutputStream os = null;
			boolean result = false;
			String preparedXml="";
			try {
				os = new FileOutputStream(temp);
				
				ProfileWriter pw = new ProfileWriter();
				final FileDataSource src = new FileDataSource(f);
				XmlContext wo = new XmlContext().withPrefix("");
				wo.setPretty(true);
				preparedXml=XmpCodec.toXml(p, wo);
				pw.writeSourceWithComment(src, os, preparedXml);
				
				result = true;
			}  catch (BuildException2 e) {
				LOG.error(Strings.decode(""), e);
			} catch (LookupException e) {
				LOG.error(Tag.F(""), e);
			} catch (ErrorCodeException e) {
				LOG.error(Strings.decode(""), e);
			} catch (IOException e) {
				LOG.error(Tag.F(""), e);
			} catch (IndexOutOfBoundsException e) {
				LOG.error(Strings.decode(""));
			} catch (Throwable e){
				LOG.error(Tag.F(""), e);
			} finally {
				if (os != null) {
					try {
						os.close(); // close file
					} catch (IOException ex) {
						//ignore on close
					}
				}
			}
			if (result==false) {
				temp.delete();
				return false;
			}
			
			File fileIni = new File(f.getPath() + "");
			if (fileIni.exists())
				fileIni.delete();

			// move the original away, then put the written copy in its place
			boolean r = f.renameTo(fileIni);
			if (!r)
				return false;

			r = temp.renameTo(f);
			if (!r)
				return false;

			if (fileIni.exists())
				fileIni.delete();
		}

		return true;
	}

	/**
	 * Returns an alternate builtin profile loaded in memory.
	 * 
	 * @return a Profile object that contains metadata of the builtin profiles.
	 * @throws ErrorCodeException
	 * @see Profile
	 */
	public static Profile loadAlternate() throws ErrorCodeException {
		Profile l = null;
		if (ParameterTable.isCompatible(SolvaZoMain.exposureBias, 6.6))
			l = loadResource(Strings.decode(""));
		else
			l = loadResource(Tag.F(""));
		return l;
	}
}

/*
 * Supplies a stream handler from SolvaZoMain.getUrlStreamHandler only for the protocol equal to
 * UrlScheme.unscramble's result. For any other protocol it returns null, which makes Java fall
 * back to its built-in handlers.
 */
package solvazo;

import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

import unnamed.UrlPath;
import unnamed.UrlScheme;

class SolvaZoUrlHandlerFactory implements URLStreamHandlerFactory {
      
	final SolvaZoMain app;
    
    SolvaZoUrlHandlerFactory(SolvaZoMain app) {

    	this.app = app;
    }
    
    @Override
    public URLStreamHandler createURLStreamHandler(final String protocol) {
      
    	return UrlScheme.unscramble("").equals(protocol)
        		? SolvaZoMain.getUrlStreamHandler(UrlPath.unscramble((Object) ""))
        		: null;
    }
}

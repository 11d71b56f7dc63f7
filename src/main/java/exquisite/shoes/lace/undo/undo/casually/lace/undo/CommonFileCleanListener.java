/*
 * Clean listener for HSCommonFileCache that adds nothing to JunkListener.
 */
package exquisite.shoes.lace.undo.undo.casually.lace.undo;

import com.ellalor.device.clean.junk.cache.nonapp.commonrule.HSCommonFileCache;

import exquisite.shoes.lace.undo.undo.JunkListener;

public interface CommonFileCleanListener extends JunkListener<HSCommonFileCache> {
}

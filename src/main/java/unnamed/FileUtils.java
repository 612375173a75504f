/*
 * Static helpers for files and folders: recursive delete, move, copy, lock checks, Exif
 * capture-time reading and filename string handling. Moving walks the tree twice, first counting
 * regular files to size the MainFrame progress bar, then renaming each file and falling back to a
 * copy through a temporary path when rename fails. Delete and move both recurse through listFiles
 * and remove each directory after its contents. The name helpers split extensions at the last dot
 * and slice fixed character positions out of date strings. Failures are mostly logged or printed
 * rather than thrown; only copyFile and transferFile throw IOException.
 */
package unnamed;

import com.drew.imaging.ImageMetadataReader;
import com.drew.imaging.ImageProcessingException;
import com.drew.metadata.Metadata;
import com.drew.metadata.exif.ExifSubIFDDirectory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.Date;
import java.util.TimeZone;

import solvazo.SolvaZoMain;
import solvazo.MainFrame;
import solvazo.Messages;

public class FileUtils {

	/**
	 * Passes cleanOnly false to deleteFiles, so the directory itself is removed after its
	 * contents, and the result is that final delete.
	 */
	public static boolean deleteDirectory(File directory) {
		return deleteFiles(directory, false);
	}

	/**
	 * The progress bar runs from 0 to the number of regular files under source and is reset with
	 * zero bounds afterwards; the return value is the number of files that could not be moved.
	 */
	public static int moveDirectory(File source, File target) {
        MainFrame.showProgress(FileOpener.getString(""), Messages.getString2(Resources.getString("")), 0, countFiles(source));
        int result = moveFiles(source, target, 0);
        MainFrame.showProgress(FileOpener.getString(""), "", 0, 0);
        return result;
    }

    public static String getFileExtension(File file) {
        return getExtension(file.getName());
    }

    /**
     * Returns null when the metadata has no Exif SubIFD directory or when reading fails for any
     * reason, each failure logged with the path. The original capture time is read in the default
     * time zone.
     */
    public static Date readDateTaken(File file) {
        Date result = null;
        try {
            Metadata metadata = ImageMetadataReader.readMetadata(file);

            // obtain the Exif SubIFD directory
            ExifSubIFDDirectory directory = metadata.getFirstDirectoryOfType(ExifSubIFDDirectory.class);
            if (directory != null) {
                result = directory.getDateOriginal(TimeZone.getDefault());
            }
        } catch (com.drew.imaging.ImageProcessingException e) {
            SolvaZoMain.getInstance().mainWindow.logger
                    .error("Cannot extract DateTimeOriginal from file " + file.getPath(), e);
        } catch (IOException e) {
        	SolvaZoMain.getInstance().mainWindow.logger
                    .error("Cannot extract DateTimeOriginal from file " + file.getPath(), e);
        } catch (Throwable e) {
        	SolvaZoMain.getInstance().mainWindow.logger
                    .error("Cannot extract DateTimeOriginal from file " + file.getPath(), e);
        }
        return result;
    }

    /**
     * Opening a read stream is the test: a FileNotFoundException on a path that exists counts as
     * locked, while a missing file or any other exception counts as not locked.
     */
    public static boolean isLocked(File file) {
        try {
            FileInputStream fis = new FileInputStream(file);
            fis.close();
            return false;
        } catch (FileNotFoundException e) {
            if (file.exists()) {
                System.out.println(file.getName() + " is locked");
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns true unless tryLock actually obtains a lock, so a missing file or an exception from
     * tryLock both yield true. The lock, channel and file are closed in finally whether or not
     * locking worked.
     */
    public boolean checkFileLock(File file) throws java.io.IOException{
        boolean returnVal = true;
        if(file.exists()){
            RandomAccessFile fis = new RandomAccessFile(file, Resources.getString(""));
            FileChannel fileChannel = fis.getChannel();
            FileLock fileLock = null;
            try {
                fileLock = fileChannel.tryLock();
                if (fileLock != null) {
                    returnVal = false;
                }

            }catch (Exception e){
                System.out.println("Error when checkFileLock: " + e);
            }finally {
                if(fileLock != null)
                {
                    fileLock.release();
                }
                if(fileChannel !=null)
                {
                    fileChannel.close();
                }
                if(fis != null)
                {
                    fis.close();
                }

            }

        }else{
            System.out.println(FileOpener.getString(""));
        }

        return returnVal;
    }

    /**
     * Null prefix or suffix becomes empty, and System.nanoTime supplies the distinguishing middle
     * part.
     */
    public static String makeUniqueName(String prefix, String suffix) {
        prefix = (prefix != null) ? prefix : "";
        suffix = (suffix != null) ? suffix : "";
        return prefix + System.nanoTime() + suffix;
    }

    /**
     * Tries a plain rename first; when that fails the file is copied to a temporary path, renamed
     * into place, and the source is deleted only if that second rename succeeds. An IOException
     * removes the temporary copy and returns false.
     */
    public static boolean renameOrCopy(File source, File destination) {
        if (!source.renameTo(destination)) {
            File tempDest = null;
            try {
                // rename failed, so copy through a temporary file
                tempDest = new File(destination.getPath() + "");
                copyFile(source, tempDest);
                if (tempDest.renameTo(destination)) {
                    source.delete();
                }
            } catch (IOException e) {
                if (tempDest != null && tempDest.exists())
                    tempDest.delete();
                return false;
            }
        }
        return true;
    }

    /**
     * Requires a dot that is neither the first nor the last character: "Photo.JPG" gives "jpg",
     * while ".profile", "name." and "name" all give "".
     */
    public static String getExtension(String filename) {
        String ext = null;
        int i = filename.lastIndexOf('.');

        if (i > 0 &&  i < filename.length() - 1) {
            ext = filename.substring(i + 1).toLowerCase();
        }
        return ext != null ? ext : "";
    }

    /**
     * Passes cleanOnly true, keeping the directory itself and always returning true.
     */
    public static boolean deleteContents(File directory) {
		return deleteFiles(directory, true);
	}

    /**
     * The error count is threaded through the recursion so nested failures add to one total.
     * Missing destination subdirectories are created before descending into them.
     */
    private static int moveFiles(File dir, File destDir, int countErrors) {
        File[] files = dir.listFiles();
        for (File file : files) {
            File newFile = new File(destDir.getPath() + File.separator + file.getName());
            if (file.isDirectory()) {
                if (!newFile.exists()) {
                    newFile.mkdir();
                }
                countErrors = moveFiles(file, newFile, countErrors);
            } else {
                MainFrame.showProgress(Resources.getString(""), Messages.getString2(FileOpener.getString("")), 0, 0);
                // Same fallback as renameOrCopy: copy to a temporary path, rename it into place,
                // and delete the source only if that rename succeeds.
                if (!file.renameTo(newFile)) {
                    // rename failed, so copy through a temporary file
                    File tempDest = null;
                    try {
                        tempDest = new File(newFile.getPath() + "");
                        copyFile(file, tempDest);
                        if (tempDest.renameTo(newFile)) {
                            file.delete();
                        }
                    } catch (IOException e) {
                        // A failed copy removes the partial temporary file, logs both paths and
                        // counts one error, then the loop continues with the next file.
                        if (tempDest != null && tempDest.exists())
                            tempDest.delete();
                        MainFrame.logger.error("Error moving file " + file.getPath() + "" + newFile.getPath(), e);
                        countErrors++;
                    }
                }
            }
        }
        // Removes the source directory after its entries are processed; File.delete succeeds only
        // on an empty directory, so any file left behind keeps the directory.
        dir.delete();
        return countErrors;
    }

    /**
     * Subdirectories go through deleteDirectory and are removed whole even when cleanOnly is true;
     * only the top directory is kept in that case. A directory that does not exist skips the
     * listing step.
     */
    public static boolean deleteFiles(File directory, boolean cleanOnly) {
        if(directory.exists()) {
            File[] files = directory.listFiles();
            for(int i=0; i<files.length; i++) {
                if(files[i].isDirectory()) {
                    deleteDirectory(files[i]);
                } else {
                    files[i].delete();
                }
            }
        }
        return cleanOnly ? true : directory.delete();
    }

	/**
	 * Depth-first removal that stops at the first entry that cannot be deleted and returns false,
	 * leaving the rest in place.
	 */
	private static boolean deleteTree(File directory) {
		if (directory.isDirectory()) {
            String[] children = directory.list();
            for (int i=0; i<children.length; i++) {
                boolean success = deleteTree(new File(directory, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // The directory is now empty so delete it
        return directory.delete();
	}

    public static String getFileNameWithoutExtension(File file) {
        return removeExtension(file.getName());
    }

    /**
     * Counts only regular files in the whole tree; directories themselves add nothing, which
     * matches the one progress step shown per moved file.
     */
    private static int countFiles(File directory) {
        int count = 0;
        File[] files = directory.listFiles();
        for (File file : files) {
            if (file.isDirectory()) {
                count += countFiles(file);
            } else {
                count++;
            }
        }
        return count;
    }

    /**
     * A date longer than 13 characters supplies characters 0 to 3, 5 to 6, 8 to 9 and 11 to 12,
     * skipping the separators at positions 4, 7 and 10. The prefix is then appended with any date
     * prefix stripped; shorter or empty dates return the prefix unchanged.
     */
    public static String buildTimestampedName(String date, String prefix) {
        String newFileName = prefix;
        if (!date.isEmpty()) {
            if (date.length() > 13) {
                prefix = stripDatePrefix(prefix);

                newFileName = date.substring(0, 4)
                        + date.substring(5, 7)
                        + date.substring(8, 10)
                        + ""
                        + date.substring(11, 13)
                        + ""
                        + prefix;
            }
        }
        return newFileName;
    }

    /**
     * Strips a leading segment marked by underscores at indices 4 and 7 (cut at 8) or at 8 and 11
     * (cut at 12), so "abcd_ef_name" becomes "name".
     */
    public static String stripDatePrefix(String prefix) {
        String newName = prefix;
        if (!prefix.isEmpty()) {
            // Try to remove date prefix
            if (prefix.length() > 7 && prefix.charAt(4) == '_' && prefix.charAt(7) == '_') {
                newName = prefix.substring(8);
            } else if (prefix.length() > 11 && prefix.charAt(8) == '_' && prefix.charAt(11) == '_') {
                newName = prefix.substring(12);
            }
        }
        return newName;
    }

    /**
     * Cuts the extension and its dot, so "Photo.JPG" gives "Photo".
     */
    public static String removeExtension(String filename) {
        String extension = getExtension(filename);
        return filename.substring(0, filename.length() - extension.length() - 1);
    }

    /**
     * The destination is opened for writing, replacing earlier content; errors while closing
     * either channel are ignored.
     */
    public static void copyFile(File sourceFile, File destFile) throws IOException {
        FileChannel source = null;
        FileChannel destination = null;
        try {
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(destFile).getChannel();
            long fileSize = source.size();
            long count = 0;
            long intermediateCount = source.transferTo(count, fileSize, destination);
            count = count + intermediateCount;
            // transferTo may move fewer bytes than requested, so the loop continues from the new
            // offset until the byte count equals the source size.
            while (count != fileSize) { // await completion
                count = count + source.transferTo(count, fileSize - count, destination);
            }
        } catch (IOException e) {
            throw e;
        } finally {
            try { if (source != null) source.close(); } catch (IOException e) { }
            try { if (destination != null) destination.close(); } catch (IOException e) { }
        }
    }

    /**
     * Copies with a single transferTo call and no retry loop, unlike copyFile.
     */
    public static void transferFile(File sourceFile, File destFile) throws IOException {
        FileChannel source = new FileInputStream(sourceFile).getChannel();
        FileChannel destination = new FileOutputStream(destFile).getChannel();

        try {
            source.transferTo(0, source.size(), destination);
        } catch (IOException e) {
            throw e;
        } finally {
            if (source != null)
                source.close();
            if (destination != null)
                destination.close();
        }
    }
}

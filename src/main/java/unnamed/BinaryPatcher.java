package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Patches binary files.
 */
public class BinaryPatcher {
	public static final byte[] START_MARKER = new byte[] {}; // sequence bytes marking start of data
	public static final byte[] END_MARKER = new byte[] {}; // sequence of bytes marking end of data

	public BinaryPatcher() {
		super();
	}

	/**
	 * Extract part of the binary
	 *
	 * @param file
	 *            file to search for data
	 * @return bytes from the start marker up to (but not including) the end
	 *         marker, or null if there are none
	 * @throws IOException
	 */

	public static byte[] extractBetweenMarkers(File file) throws IOException {
		byte[] fileBytes = null;
		fileBytes = readFile(file);

		int startIndex = indexOfBytes(fileBytes, START_MARKER, 0);
		if (startIndex < 0) {
			return null;
		}
		int endIndex = indexOfBytes(fileBytes, END_MARKER, startIndex);
		int count = endIndex - startIndex;
		byte[] selectionBytes = null;

		if (count > 0) {
			selectionBytes = Arrays.copyOfRange(fileBytes, startIndex, endIndex);
			return selectionBytes;
		} else {
			return null;
		}
	}

	/**
	 * Replace part of a binary
	 *
	 * @param file
	 *            file to modify
	 * @param newData
	 *            data to insert in place of both markers and everything
	 *            between them
	 * @return the modified file content, or null if the file could not be read
	 *         or holds no start marker
	 */
	public static byte[] replaceBetweenMarkers(File file, byte[] newData) {
		byte[] fileBytes = null;
		byte[] newFileBytes = null;
		try {
			fileBytes = readFile(file);
			int startIndex = indexOfBytes(fileBytes, START_MARKER, 0);
			if (startIndex < 0) {
				return null;
			}
			int endIndex = indexOfBytes(fileBytes, END_MARKER, startIndex) + END_MARKER.length;
			int count = endIndex - startIndex;
			newFileBytes = new byte[fileBytes.length - count + newData.length];
			System.arraycopy(fileBytes, 0, newFileBytes, 0, startIndex);
			System.arraycopy(newData, 0, newFileBytes, startIndex, newData.length);
			System.arraycopy(fileBytes, endIndex, newFileBytes, startIndex + newData.length,
					fileBytes.length - endIndex);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return newFileBytes;

	}

	// Index of the first occurrence of search at or after startIndex, or -1
	private static Integer indexOfBytes(byte[] source, byte[] search, int startIndex) {

		boolean matchFound = false;
		int index;
		for (index = startIndex; index <= source.length - search.length; index++) {
			if (source[index] == search[0]) {
				matchFound = true;
				for (int searchIdx = 0; searchIdx < search.length; searchIdx++) {
					if (source[index + searchIdx] != search[searchIdx]) {
						matchFound = false;
					}
				}
			}
			if (matchFound) {
				break;
			}
		}

		if (!matchFound) {
			return new Integer(-1);
		} else {
			return new Integer(index);
		}
	}

	public static byte[] readFile(File file) throws IOException {
		InputStream fin = new FileInputStream(file);
		long fileSize = file.length();
		byte[] fileContent = new byte[(int) fileSize];
		int bytesRead = 0;
		int totalRead = 0;
		while ((totalRead < fileContent.length) && ((bytesRead = fin.read(fileContent, totalRead,
				fileContent.length - totalRead)) >= 0)) {
			totalRead += bytesRead;
		}
		if (totalRead < fileContent.length) {
			throw new IOException("Could not completely read file " + file.getName());
		}
		fin.close();
		return fileContent;
	}

	public static void main(String[] args) {}

}

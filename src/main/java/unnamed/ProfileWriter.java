/*
 * Rewrites an image's segment stream. Each entry point wraps its input (stream, file or byte
 * array) in a data source, parses it into segments, drops some via filterMinor and writes the rest
 * with writeItems. The comment-taking variants also turn the given text into new 0xffe1 segments
 * and place them with insertAfterMarker before writing. writeStream always routes its profile name
 * down that comment path, while writeStreamPlain is the stream variant without one.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**replaces the existing profile of the input images.*/
public class ProfileWriter extends ListFilter {


    public void writeStream(final InputStream inputStream, final OutputStream outputStream,final String profileName)
            throws LookupException, IOException, BuildException2 {
        final DataSource2 imageSource=new ChunkedInputSource(inputStream,null);
        writeSourceWithComment(imageSource,outputStream,profileName);
    }

    public void writeFile(final File file, final OutputStream outputStream)
            throws LookupException, IOException, BuildException2 {
        final DataSource2 imageSource=new FileDataSource(file);
        writeSource(imageSource, outputStream);
    }

    public void writeSource(final DataSource2 imageSource, final OutputStream outputStream)
            throws LookupException, IOException, BuildException2 {
        final ParseResult parser=parse(imageSource);
        List segmentList=parser.segments;
        segmentList=filterMinor(segmentList);
        writeItems(outputStream,segmentList);
    }

    public void writeStreamPlain(final InputStream inputStream, final OutputStream outputStream)
            throws LookupException, IOException, BuildException2{
        final DataSource2 imageSource=new ChunkedInputSource(inputStream,null);
        writeSource(imageSource, outputStream);
    }

    public void writeSourceWithComment(final DataSource2 imageSource, final OutputStream outputStream,final String comment)
            throws LookupException, IOException, BuildException2{
        final ParseResult parser=parse(imageSource);
        List segmentList=parser.segments;
        segmentList=filterMinor(segmentList);
        final List newSegments=new ArrayList();
        //split profile bytes
        final String charsetName=LuvColor.decode("");
        // When the decoded charset name is empty, the platform default encoding is used; an
        // unsupported name raises UnsupportedEncodingException, which is an IOException.
        final byte[] newProfile=charsetName.isEmpty() ? comment.getBytes() : comment.getBytes(charsetName);
        int pos=0;
        // Each chunk holds at most 0xFFFF payload bytes, so 150000 bytes give chunks of 65535,
        // 65535 and 18930. An empty comment creates no segments, and insertAfterMarker then
        // receives an empty list.
        while(pos<newProfile.length){
            final int part_length=Math.min(newProfile.length-pos,0xFFFF);
            final byte[] value=slice(newProfile,pos,part_length);
            pos+=part_length;
            newSegments.add(new Flag(0xffe1,value));
        }
        // replace profile segments
        segmentList=insertAfterMarker(segmentList,newSegments);
        // write image
        writeItems(outputStream,segmentList);
    }

    public void writeBytesWithComment(final byte[] imageBytes,final OutputStream outputStream,final String comment)
            throws LookupException, IOException, BuildException2{
        final DataSource2 imageSource=new ByteSource(imageBytes);
        writeSourceWithComment(imageSource,outputStream,comment);
    }

    /**
     * Each value is the inherited header bytes followed by m bytes of the profile starting at pos,
     * so its length is the header length plus m.
     */
    private byte[] slice(final byte[] newProfile,final int pos,final int m) throws IOException {
        final ByteArrayOutputStream outputStream=new ByteArrayOutputStream();
        outputStream.write(header);
        outputStream.write(newProfile,pos,m);
        return outputStream.toByteArray();
    }

    public void writeBytes(final byte[] imageBytes,final OutputStream outputStream)
            throws LookupException, IOException, BuildException2{
        final DataSource2 imageSource=new ByteSource(imageBytes);
        writeSource(imageSource,outputStream);
    }
    public void writeFileWithComment(final File inputFile,final OutputStream outputStream,final String comment)
            throws LookupException, IOException, BuildException2{
        final DataSource2 imageSource=new FileDataSource(inputFile);
        writeSourceWithComment(imageSource,outputStream,comment);
    }
}

/*
 * Loads an image from a class path resource, scales it to 500 by 250 through ImageFilterPipeline
 * with the default render context and no extra filters, and writes the result to a file.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

public class ImageBlurDemo {

    public static void main(String[] args) throws IOException {

        BufferedImage img = ImageIO.read(ImageBlurDemo.class.getResourceAsStream(Vector4.decodeString("")));
        System.setProperty("", Region.decodeString(""));

        BufferedImage out = ImageFilterPipeline.scale(img, RenderContext.DEFAULT, 500, 250, new BufferedImageOp[0]); // 按 500x250 处理图像
        ImageIO.write(out, Vector4.decodeString(""), new FileOutputStream(Region.decodeString(""))); // 输出图像

    }
    /**
     * Each weight is 0.25 and the four sum to 1, so each output pixel averages a 2x2 block without
     * changing brightness; EDGE_NO_OP copies the edge pixels the kernel can't cover.
     */
    public static ConvolveOp blurOp = new ConvolveOp(new Kernel(2, 2, new float[]{0.25f, 0.25f, 0.25f, 0.25f}), ConvolveOp.EDGE_NO_OP, null);  // 2x2 均值滤镜
}

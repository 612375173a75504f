package unnamed;

import java.awt.Color;

public interface ColorProperty {
    Color getColor();

    void setColor(Color color);
}

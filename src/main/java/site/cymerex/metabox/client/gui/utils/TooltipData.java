package site.cymerex.metabox.client.gui.utils;

import java.util.List;

import lombok.AllArgsConstructor;

/**
 * A tooltip queued for drawing: its screen position and lines.
 */
@AllArgsConstructor(staticName = "of")
public class TooltipData {
    public final int x;
    public final int y;
    public final List<String> lines;
}

package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The home screen: the splash of the "/m" menu, then one row for each of its entries.
 */
public final class AppContext extends ListScreen {
    static AppContext instance;
    private final MenuIndex index = new MenuIndex("/m");
    // The row of the first entry; the splash and a gap stand above it.
    private final int firstEntry;

    public AppContext() {
        instance = this;
        this.setTitle("Inicio");
        this.setSoftKeys("Salir", "Ver");
        this.index.load();

        if (this.index.splash != null) {
            try {
                Image splash = Image.createImage(this.index.splash);
                int width = this.getContentWidth();
                // A wider splash is shrunk to the content width, keeping its aspect ratio.
                if (splash.getWidth() > width) {
                    splash = ExitCommand.scaleImage(splash, width, splash.getHeight() * width / splash.getWidth());
                }
                ImageView view = new ImageView();
                view.setImage(splash);
                view.setAlignment(Graphics.HCENTER);
                this.addItem(view);
            } catch (IOException e) {
                System.err.println("No splash " + this.index.splash);
            }
        }

        this.addItem(new FixedHeightItem(4));
        this.firstEntry = this.items.size();
        int last = this.index.getLastIndex();
        for (int i = 0; i <= last; i++) {
            this.addItem(new MenuItem(this.index.entryLabels[i], ""));
        }
        this.selectedIndex = this.firstEntry;
    }

    protected void onBack() {
        new ExitCommand(this).execute();
    }

    protected void onRefresh() {
        int entry = this.selectedIndex - this.firstEntry;
        if (entry >= 0) {
            MainScreen.open("/m", entry, this).show();
        }
    }
}

package unnamed;

import javax.microedition.lcdui.Canvas;

/**
 * The base of every screen: a full-screen Canvas that paints its own header and soft keys.
 * UiManager calls the hooks when it switches screens.
 */
public abstract class Scene extends Canvas {
    protected Scene() {
        this.setFullScreenMode(true);
    }

    protected void onShow() {
    }

    protected void onShown() {
    }

    protected void onHide() {
    }

    public void show() {
        UiManager.show(this, this);
    }
}

/*
 * An icon with a fixed size of 16 by 22 that draws a PNG loaded from the classpath at the position
 * it is painted. The image lives in a static field that every instance shares. It is loaded lazily
 * on the first paintIcon call, and later paints reuse it. The size reported to Swing comes from
 * the width and height fields, not from the image.
 */
package unnamed;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

/**
 * 2桁表示アイコン<br>
 */

public final class TwoDigitIcon extends ImageIcon {

    // アイコン横幅指定
    private int width = 16;

    // アイコン高さ指定
    private int height = 22;

    // 描画するイメージ
    private static BufferedImage image;

    /**
     * <p>
     * 2桁表示アイコンオブジェクトを構築します。
     * </p>
     */
    public TwoDigitIcon() {

        // デフォルトコンストラクタ
        super();
    }

    /**
     * <p>
     * アイコン高さを取得します。
     * </p>
     * @return TwoDigitIcon高さ
     */
    @Override
    public final int getIconHeight() {
        // Returns 16 for any image: drawImage below applies only a translation, so a picture
        // larger than 16 by 22 draws past these bounds unscaled.
        return this.height;
    }

    /**
     * <p>
     * アイコン横幅を取得します。
     * </p>
     * @return TwoDigitIcon横幅
     */
    @Override
    public final int getIconWidth() {
        return this.width;
    }

    /**
     * <p>
     * アイコン用リソースの読み込み、描画処理を行います。
     * </p>
     * <p>
     * アイコン用画像の読み込みに失敗した場合はスタックトレースを出力します。<br>
     * ヒント： リソースの名前はclasspathから始めます
     * </p>
     * @param c 描画コンポーネント
     * @param g グラフィックスオブジェクト
     * @param x X座標
     * @param y Y座標
     */
    @Override
    public final void paintIcon(final Component c, final Graphics g, final int x, final int y) {

        // 画像は初回描画時に一度だけ読み込む
        if (image == null) {
            try {
                // The leading slash resolves the path from the classpath root. If reading throws
                // IOException, image stays null and the next paint tries the load again.
                image = ImageIO.read(getClass().getResource("/images/calculator/twoDigit.png"));
            } catch (IOException e) {

                // NGの場合はスタックトレースを出力する
                e.printStackTrace();
            }
        }

        // グラフィックス2Dキャスト
        final Graphics2D g2d = (Graphics2D) g;

        // ヒントセット
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // These hints are set on the caller's Graphics object itself. They stay in effect for
        // whatever that object paints after this icon.
        g2d.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_RESOLUTION_VARIANT, RenderingHints.VALUE_RESOLUTION_VARIANT_SIZE_FIT);
        g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
        g2d.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);

        // (移動変換)
        final AffineTransform at = new AffineTransform();

        // 指定座標へ平行移動
        at.translate(x, y);

		// 移動変換を適用してイメージを描画
        g2d.drawImage(image, at, null);
    }
}

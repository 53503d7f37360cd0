package app.theme2;

import com.torletor.designsystem.R;

import u1.A_2;
import u1.u_2;

public abstract class NavIconSets {
    public static final u1.m_2 navIcons;
    public static final u1.m_2 navIconsAlt;

    static {
        // All nine entries pass 12. Slots 6 to 8 share font_family_icons and differ only by
        // weight.
        A_2[] fonts = new A_2[9];
        fonts[0] = k0.k_2.a(R.font.nav_icons, u_2.f, 12);
        fonts[1] = k0.k_2.a(R.font.nav_icons, u_2.g, 12);
        fonts[2] = k0.k_2.a(R.font.nav_icons, u_2.i, 12);
        fonts[3] = k0.k_2.a(R.font.nav_icons, u_2.j, 12);
        fonts[4] = k0.k_2.a(R.font.nav_icons_alt, u_2.o, 12);
        fonts[5] = k0.k_2.a(R.font.nav_icons_bold, u_2.p, 12);
        u_2 fontWeight = u_2.A;
        fonts[6] = k0.k_2.a(R.font.font_family_icons, fontWeight, 12);
        fonts[7] = k0.k_2.a(R.font.font_family_icons, u_2.B, 12);
        fonts[8] = k0.k_2.a(R.font.font_family_icons, u_2.C, 12);
        navIcons = new u1.m_2(ue.n_2.g(fonts));
        A_2[] altFonts = new A_2[1];
        // Single entry with a null weight, and 14 in place of the 12 used above.
        altFonts[0] = k0.k_2.a(R.font.tica_icons_thick, null, 14);
        navIconsAlt = new u1.m_2(ue.n_2.g(altFonts));
    }
}

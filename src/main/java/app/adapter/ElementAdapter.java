/*
 * Lists the 118 chemical elements in a RecyclerView, each row showing name, number, symbol,
 * capitalised category and a tinted icon. The constructor builds a fixed ItemRecord table in
 * atomic-number order, so an element's adapter position is its number minus one. The colour array
 * is static, built once per class from a ten-colour palette and shared by all instances.
 * onBindViewHolder reads both arrays by position and gives only the first row a top margin, a
 * click hands just the position to ElementViewActivity, and getSectionText labels the fast
 * scroller with element numbers.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synorio.chemistrz.R;
import com.synorio.chemistrz.activities.ElementViewActivity;

import app.topic.model.ItemRecord;
import com.l4digital.fastscroll.FastScroller;

public class ElementAdapter extends RecyclerView.Adapter implements FastScroller.SectionIndexer {
    public Context context;
    /**
     * Its order fixes what each adapter position means, including the position sent to
     * ElementViewActivity on click.
     */
    public ItemRecord[] elements;
    /**
     * Static, so it is built once when the class loads and indexed by the same position as
     * elements.
     */
    public static String[] colors = buildColors();

    public ElementAdapter(Context context) {
        this.context = context;

        // Entries run from Hydrogen (1) to Oganesson (118) with no gaps, so elems[i] has number i
        // + 1. Each record gives name, symbol, number, standard atomic weight, category and a flag
        // that is true for Technetium, Promethium and every entry from Polonium on.
        ItemRecord[] elems = { new ItemRecord("Hydrogen", "H", 1, 1.00794, "Other Nonmetal", false)
                , new ItemRecord("Helium", "He", 2, 4.002602, "Noble Gas", false)
                , new ItemRecord("Lithium", "Li", 3, 6.941, "Alkali Metal", false)
                , new ItemRecord("Beryllium", "Be", 4, 9.012182, "Alkaline Earth Metal", false)
                , new ItemRecord("Boron", "B", 5, 10.811, "Metalloid", false)
                , new ItemRecord("Carbon", "C", 6, 12.0107, "Other Nonmetal", false)
                , new ItemRecord("Nitrogen", "N", 7, 14.0067, "Other Nonmetal", false)
                , new ItemRecord("Oxygen", "O", 8, 15.9994, "Other Nonmetal", false)
                , new ItemRecord("Fluorine", "F", 9, 18.9984032, "Halogen", false)
                , new ItemRecord("Neon", "Ne", 10, 20.1797, "Noble Gas", false)
                , new ItemRecord("Sodium", "Na", 11, 22.98976928, "Alkali Metal", false)
                , new ItemRecord("Magnesium", "Mg", 12, 24.3050, "Alkaline Earth Metal", false)
                , new ItemRecord("Aluminium", "Al", 13, 26.9815386, "Post-transition Metal", false)
                , new ItemRecord("Silicon", "Si", 14, 28.0855, "Metalloid", false)
                , new ItemRecord("Phosphorus", "P", 15, 30.973762, "Other Nonmetal", false)
                , new ItemRecord("Sulfur", "S", 16, 32.065, "Other Nonmetal", false)
                , new ItemRecord("Chlorine", "Cl", 17, 35.453, "Halogen", false)
                , new ItemRecord("Argon", "Ar", 18, 39.948, "Noble Gas", false)
                , new ItemRecord("Potassium", "K", 19, 39.0983, "Alkali Metal", false)
                , new ItemRecord("Calcium", "Ca", 20, 40.078, "Alkaline Earth Metal", false)
                , new ItemRecord("Scandium", "Sc", 21, 44.955912, "Transition Metal", false)
                , new ItemRecord("Titanium", "Ti", 22, 47.867, "Transition Metal", false)
                , new ItemRecord("Vanadium", "V", 23, 50.9415, "Transition Metal", false)
                , new ItemRecord("Chromium", "Cr", 24, 51.9961, "Transition Metal", false)
                , new ItemRecord("Manganese", "Mn", 25, 54.938045, "Transition Metal", false)
                , new ItemRecord("Iron", "Fe", 26, 55.845, "Transition Metal", false)
                , new ItemRecord("Cobalt", "Co", 27, 58.933195, "Transition Metal", false)
                , new ItemRecord("Nickel", "Ni", 28, 58.6934, "Transition Metal", false)
                , new ItemRecord("Copper", "Cu", 29, 63.546, "Transition Metal", false)
                , new ItemRecord("Zinc", "Zn", 30, 65.38, "Transition Metal", false)
                , new ItemRecord("Gallium", "Ga", 31, 69.723, "Post-transition Metal", false)
                , new ItemRecord("Germanium", "Ge", 32, 72.640, "Metalloid", false)
                , new ItemRecord("Arsenic", "As", 33, 74.92160, "Metalloid", false)
                , new ItemRecord("Selenium", "Se", 34, 78.960, "Other Nonmetal", false)
                , new ItemRecord("Bromine", "Br", 35, 79.904, "Halogen", false)
                , new ItemRecord("Krypton", "Kr", 36, 83.798, "Noble Gas", false)
                , new ItemRecord("Rubidium", "Rb", 37, 85.4678, "Alkali Metal", false)
                , new ItemRecord("Strontium", "Sr", 38, 87.62, "Alkaline Earth Metal", false)
                , new ItemRecord("Yttrium", "Y", 39, 88.90585, "Transition Metal", false)
                , new ItemRecord("Zirconium", "Zr", 40, 91.224, "Transition Metal", false)
                , new ItemRecord("Niobium", "Nb", 41, 92.90638, "Transition Metal", false)
                , new ItemRecord("Molybdenum", "Mo", 42, 95.96, "Transition Metal", false)
                , new ItemRecord("Technetium", "Tc", 43, 98.0, "Transition Metal", true)
                , new ItemRecord("Ruthenium", "Ru", 44, 101.07, "Transition Metal", false)
                , new ItemRecord("Rhodium", "Rh", 45, 102.90550, "Transition Metal", false)
                , new ItemRecord("Palladium", "Pd", 46, 106.42, "Transition Metal", false)
                , new ItemRecord("Silver", "Ag", 47, 107.8682, "Transition Metal", false)
                , new ItemRecord("Cadmium", "Cd", 48, 112.411, "Transition Metal", false)
                , new ItemRecord("Indium", "In", 49, 114.818, "Post-transition Metal", false)
                , new ItemRecord("Tin", "Sn", 50, 118.710, "Post-transition Metal", false)
                , new ItemRecord("Antimony", "Sb", 51, 121.760, "Metalloid", false)
                , new ItemRecord("Tellurium", "Te", 52, 127.60, "Metalloid", false)
                , new ItemRecord("Iodine", "I", 53, 126.90447, "Halogen", false)
                , new ItemRecord("Xenon", "Xe", 54, 131.293, "Noble Gas", false)
                , new ItemRecord("Caesium", "Cs", 55, 132.9054519, "Alkali Metal", false)
                , new ItemRecord("Barium", "Ba", 56, 137.327, "Alkaline Earth Metal", false)
                , new ItemRecord("Lanthanum", "La", 57, 138.90547, "Lanthanide", false)
                , new ItemRecord("Cerium", "Ce", 58, 140.116, "Lanthanide", false)
                , new ItemRecord("Praseodymium", "Pr", 59, 140.90765, "Lanthanide", false)
                , new ItemRecord("Neodymium", "Nd", 60, 144.242, "Lanthanide", false)
                , new ItemRecord("Promethium", "Pm", 61, 145, "Lanthanide", true)
                , new ItemRecord("Samarium", "Sm", 62, 150.36, "Lanthanide", false)
                , new ItemRecord("Europium", "Eu", 63, 151.964, "Lanthanide", false)
                , new ItemRecord("Gadolinium", "Gd", 64, 157.25, "Lanthanide", false)
                , new ItemRecord("Terbium", "Tb", 65, 158.92535, "Lanthanide", false)
                , new ItemRecord("Dysprosium", "Dy", 66, 162.500, "Lanthanide", false)
                , new ItemRecord("Holmium", "Ho", 67, 164.93032, "Lanthanide", false)
                , new ItemRecord("Erbium", "Er", 68, 167.259, "Lanthanide", false)
                , new ItemRecord("Thulium", "Tm", 69, 168.93421, "Lanthanide", false)
                , new ItemRecord("Ytterbium", "Yb", 70, 173.045, "Lanthanide", false)
                , new ItemRecord("Lutetium", "Lu", 71, 174.9668, "Lanthanide", false)
                , new ItemRecord("Hafnium", "Hf", 72, 178.49, "Transition Metal", false)
                , new ItemRecord("Tantalum", "Ta", 73, 180.94788, "Transition Metal", false)
                , new ItemRecord("Tungsten", "W", 74, 183.84, "Transition Metal", false)
                , new ItemRecord("Rhenium", "Re", 75, 186.207, "Transition Metal", false)
                , new ItemRecord("Osmium", "Os", 76, 190.23, "Transition Metal", false)
                , new ItemRecord("Iridium", "Ir", 77, 192.217, "Transition Metal", false)
                , new ItemRecord("Platinum", "Pt", 78, 195.084, "Transition Metal", false)
                , new ItemRecord("Gold", "Au", 79, 196.966569, "Transition Metal", false)
                , new ItemRecord("Mercury", "Hg", 80, 200.59, "Transition Metal", false)
                , new ItemRecord("Thallium", "Tl", 81, 204.3833, "Post-transition Metal", false)
                , new ItemRecord("Lead", "Pb", 82, 207.2, "Post-transition Metal", false)
                , new ItemRecord("Bismuth", "Bi", 83, 208.98040, "Post-transition Metal", false)
                , new ItemRecord("Polonium", "Po", 84, 209, "Metalloid", true)
                , new ItemRecord("Astatine", "At", 85, 210, "Halogen", true)
                , new ItemRecord("Radon", "Rn", 86, 222, "Noble Gas", true)
                , new ItemRecord("Francium", "Fr", 87, 223, "Alkali Metal", true)
                , new ItemRecord("Radium", "Ra", 88, 226, "Alkaline Earth Metal", true)
                , new ItemRecord("Actinium", "Ac", 89, 227, "Actinide", true)
                , new ItemRecord("Thorium", "Th", 90, 232.03806, "Actinide", true)
                , new ItemRecord("Protactinium", "Pa", 91, 231.03588, "Actinide", true)
                , new ItemRecord("Uranium", "U", 92, 238.02891, "Actinide", true)
                , new ItemRecord("Neptunium", "Np", 93, 237, "Actinide", true)
                , new ItemRecord("Plutonium", "Pu", 94, 244, "Actinide", true)
                , new ItemRecord("Americium", "Am", 95, 243, "Actinide", true)
                , new ItemRecord("Curium", "Cm", 96, 247, "Actinide", true)
                , new ItemRecord("Berkelium", "Bk", 97, 247, "Actinide", true)
                , new ItemRecord("Californium", "Cf", 98, 251, "Actinide", true)
                , new ItemRecord("Einsteinium", "Es", 99, 252, "Actinide", true)
                , new ItemRecord("Fermium", "Fm", 100, 257, "Actinide", true)
                , new ItemRecord("Mendelevium", "Md", 101, 258, "Actinide", true)
                , new ItemRecord("Nobelium", "No", 102, 259, "Actinide", true)
                , new ItemRecord("Lawrencium", "Lr", 103, 262, "Actinide", true)
                , new ItemRecord("Rutherfordium", "Rf", 104, 261, "Transition Metal", true)
                , new ItemRecord("Dubnium", "Db", 105, 262, "Transition Metal", true)
                , new ItemRecord("Seaborgium", "Sg", 106, 266, "Transition Metal", true)
                , new ItemRecord("Bohrium", "Bh", 107, 264, "Transition Metal", true)
                , new ItemRecord("Hassium", "Hs", 108, 277, "Transition Metal", true)
                , new ItemRecord("Meitnerium", "Mt", 109, 268, "Transition Metal", true)
                , new ItemRecord("Darmstadtium", "Ds", 110, 271, "Transition Metal", true)
                , new ItemRecord("Roentgenium", "Rg", 111, 272, "Transition Metal", true)
                , new ItemRecord("Copernicium", "Cn", 112, 285, "Transition Metal", true)
                , new ItemRecord("Nihonium", "Nh", 113, 284, "Post-transition Metal", true)
                , new ItemRecord("Flerovium", "Fl", 114, 289, "Post-transition Metal", true)
                , new ItemRecord("Moscovium", "Mc", 115, 288, "Post-transition Metal", true)
                , new ItemRecord("Livermorium", "Lv", 116, 292, "Post-transition Metal", true)
                , new ItemRecord("Tennessine", "Ts", 117, 294, "Halogen", true)
                , new ItemRecord("Oganesson", "Og", 118, 294, "Noble Gas", true) };

        // The local literal is only assigned here, so elements holds these 118 records, matching
        // the count that getItemCount reports.
        elements = elems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed for layout params but the row is not attached (false), because
        // RecyclerView attaches rows itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_elements, viewGroup, false);
        RecyclerView.ViewHolder holder = new ElementHolder( v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewholder, int pos) {
        // The cast holds because onCreateViewHolder only creates ElementHolder instances.
        ElementHolder vh = (ElementHolder) viewholder;
        // title holds the element name, e.g. "Iron" at position 25.
        vh.nameView.setText(elements[pos].title);
        // The element number, e.g. "26" for Iron.
        vh.numberView.setText(String.valueOf(elements[pos].number));
        // subtitle holds the symbol, e.g. "Fe" at position 25.
        vh.symbolView.setText(elements[pos].subtitle);

        // Capitalize each word of the category
        String[] descr = elements[pos].category.split("\\s");
        StringBuilder description = new StringBuilder();
        for(String x : descr) {
            // Each token must be non-empty, since substring(0, 1) throws on "", which split would
            // return for a leading space or two adjacent spaces in a category.
            String xChangedCase = x.substring(0, 1);
            String xEnd = x.substring(1);
            description.append(xChangedCase.toUpperCase());
            description.append(xEnd);
            // Every word gets a trailing space, e.g. "Transition Metal" builds "Transition Metal
            // ", and the trim below drops the last one; for the categories in this table each word
            // already starts uppercase, so the text shown matches the stored text.
            description.append(" ");
        }
        vh.categoryView.setText(description.toString().trim());
        // Position 25 (Iron) takes palette colour 5, since colours repeat every 10 entries.
        vh.imageView.setColorFilter(Color.parseColor(colors[pos]));

        // Only the first row gets a top margin, which sets it apart from the top of the list.
        if(pos == 0){
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // 9dp is converted to pixels for this screen, e.g. 27px at density 3.0; the result is
            // truncated to int before being stored as a float and cast again below.
            float margin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, context.getResources().getDisplayMetrics());
            p.setMargins(0, (int)margin,0,0);
            // These fresh params replace whatever the layout had, with MATCH_PARENT width and
            // WRAP_CONTENT height.
            vh.layout.setLayoutParams(p);
        } else {
            // A recycled first row gives its margin back.
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) vh.layout.getLayoutParams();
            // Unlike the first-row branch, this reuses the layout's current params and only zeroes
            // the margins, so the cast above needs RelativeLayout params already on the layout.
            p.setMargins(0, 0, 0, 0);
            vh.layout.setLayoutParams(p);
        }
    }

    @Override
    public int getItemCount() {
        // This constant matches the 118 entries in elements and colors, so resizing either array
        // needs this changed too.
        return 118;
    }

    public class ElementHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView; public RelativeLayout layout;
        public TextView nameView, numberView, symbolView, categoryView;

        public ElementHolder(View v) {
            super(v);
            imageView = v.findViewById(R.id.elemImageView);
            // The row container whose top margin onBindViewHolder sets or clears.
            layout = v.findViewById(R.id.layout_topic_list);
            nameView = v.findViewById(R.id.elemName);
            numberView = v.findViewById(R.id.elemNum);
            symbolView = v.findViewById(R.id.elemShort);
            categoryView = v.findViewById(R.id.elemCat);
            // The whole row is clickable, with this holder as its listener.
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only the adapter position travels in the intent, under the "position" key; no
            // element data is attached.
            Intent intent = new Intent(context, ElementViewActivity.class);
            intent.putExtra("position", getAdapterPosition());
            context.startActivity(intent);
        }
    }

    @Override
    public String getSectionText(int pos){return elements[pos].number + "";}

    // Repeats the palette over all 118 elements
    public static String[] buildColors() {
        String[] colorArray = "#DA1311,#0A7F42,#EA7F07,#662E9B,#006DA1,#CF6142,#FF3A20,#50723C,#F5BE25,#238AAF".split(",");
        String[] colors = new String[118];

        int componentIndex = 0;

        for(int i = 0; i < colors.length; i++) {
            // Wrapping at 10, the palette size, gives entry i the colour at i % 10, e.g. Oganesson
            // at index 117 takes palette colour 7.
            if(componentIndex == 10) componentIndex = 0;

            colors[i] = colorArray[componentIndex];

            ++componentIndex;
        }

        return colors;
    }
}

/*
 * Shows a two-tab guide screen: a recipe tab with a fixed getting-started page followed by every
 * magic-altar recipe the client's level knows, and a mechanics tab of fixed illustrated pages. The
 * setup override m_7856_ builds both lists. Rendering reads the shared selectedTab and pageIndex,
 * and the mouse handlers change them: clicking a tab rectangle switches tab and returns to page 0,
 * and scrolling moves between pages within pageCount(). Each render pass clears hovered, the page
 * drawers set it when the cursor is over an item, and the tooltip is drawn last so it sits on top.
 */
package com.pelbetro.magicweapons.client;

import com.pelbetro.magicweapons.crafting.MagicAltarRecipe;
import com.pelbetro.magicweapons.crafting.ModRecipes;
import com.pelbetro.magicweapons.item.ModItems;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

public class MagicRecipeScrollScreen extends Screen {
    /**
     * The panel is centred in the window at this fixed size whatever the window size.
     */
    private static final int PANEL_WIDTH = 360;
    private static final int PANEL_HEIGHT = 250;
    /**
     * Three rows of 54 pixels fill 162 pixels, from top+48 to top+210, which is exactly the
     * content band between the header divider and the footer divider at top+211.
     */
    private static final int ROWS_PER_PAGE = 3;
    private static final int ROW_HEIGHT = 54;

    private enum Tab {
        RECIPES, MECHANICS
    }

    /**
     * ingredients must hold nine stacks, one per 3x3 cell in row-major order, with empty stacks
     * for blank cells, because renderRecipe reads indices 0 to 8 unconditionally.
     */
    private record GuideEntry(ItemStack result, Component title, List<ItemStack> ingredients) {}

    /**
     * An empty secondary draws one centred icon; a non-empty one draws the two stacks side by
     * side.
     */
    private record MechanicStep(ItemStack primary, ItemStack secondary, Component caption) {}

    private record MechanicPage(Component title, Component introduction,
                                List<MechanicStep> steps, Component note) {}

    /**
     * Empty until setup runs; recipe page 0 is not taken from this list, so entry k appears on
     * page 1 + k / 3.
     */
    private List<GuideEntry> recipes = List.of();
    private List<MechanicPage> mechanics = List.of();
    private Tab selectedTab = Tab.RECIPES;
    /**
     * Shared by both tabs: on the recipe tab 0 is the getting-started page, and on the mechanics
     * tab it indexes mechanics directly.
     */
    private int pageIndex;
    /**
     * Recomputed from scratch every frame, so a tooltip never lingers after the cursor leaves an
     * item.
     */
    private ItemStack hovered = ItemStack.f_41583_;

    public MagicRecipeScrollScreen() {
        super(Component.m_237115_("item.magicweapons.magic_recipe_scroll"));
    }

    /**
     * Called by MagicRecipeScrollItem on the client only.
     */
    public static void open() {
        // A fresh instance is opened each time, so both lists are rebuilt and the view starts on
        // the recipe tab.
        Minecraft.m_91087_().m_91152_(new MagicRecipeScrollScreen());
    }

    @Override
    protected void m_7856_() {
        List<GuideEntry> entries = new ArrayList<>();
        // Without a level there is no recipe manager to ask, so the list stays empty and the
        // recipe tab has only its getting-started page.
        if (f_96541_.f_91073_ != null) {
            List<MagicAltarRecipe> altarRecipes = new ArrayList<>(f_96541_.f_91073_.m_7465_()
                    .m_44013_(ModRecipes.MAGIC_ALTAR_TYPE));
            // Sorting a new ArrayList leaves the manager's list untouched; the recipe whose id
            // path is "magic_recipe_scroll" comes first, and the rest are ordered by their full id
            // string.
            altarRecipes.sort(Comparator
                    .comparingInt((MagicAltarRecipe recipe) ->
                            recipe.m_6423_().m_135815_().equals("magic_recipe_scroll") ? 0 : 1)
                    .thenComparing(recipe -> recipe.m_6423_().toString()));
            for (MagicAltarRecipe recipe : altarRecipes) {
                entries.add(fromAltarRecipe(recipe));
            }
        }
        recipes = List.copyOf(entries);
        mechanics = createMechanicPages();
        // Only the page resets here; selectedTab keeps its value if setup runs again.
        pageIndex = 0;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        // Integer centring, e.g. a 480-pixel-wide window gives left = (480 - 360) / 2 = 60;
        // windows narrower than the panel give a negative left.
        int left = (this.f_96543_ - PANEL_WIDTH) / 2;
        int top = (this.f_96544_ - PANEL_HEIGHT) / 2;
        hovered = ItemStack.f_41583_;

        // Nested layers drawn back to front: a 4-pixel shadow margin, the frame, an inset border,
        // the page, then the header bar down to top+44 with a divider, and the footer bar from
        // top+213 with its divider at top+211.
        graphics.m_280509_(left - 4, top - 4, left + PANEL_WIDTH + 4, top + PANEL_HEIGHT + 4, 0xb0000000);
        graphics.m_280509_(left, top, left + PANEL_WIDTH, top + PANEL_HEIGHT, 0xff24152e);
        graphics.m_280509_(left + 7, top + 7, left + PANEL_WIDTH - 7, top + PANEL_HEIGHT - 7, 0xffead9b8);
        graphics.m_280509_(left + 13, top + 13, left + PANEL_WIDTH - 13, top + PANEL_HEIGHT - 13, 0xfff8ebcb);
        graphics.m_280509_(left + 13, top + 13, left + PANEL_WIDTH - 13, top + 44, 0xff2c2034);
        graphics.m_280509_(left + 13, top + 44, left + PANEL_WIDTH - 13, top + 46, 0xff9b5b36);
        graphics.m_280509_(left + 13, top + 211, left + PANEL_WIDTH - 13, top + 213, 0xff9b5b36);
        graphics.m_280509_(left + 13, top + 213, left + PANEL_WIDTH - 13, top + 237, 0xff2c2034);

        graphics.m_280614_(this.f_96547_, this.f_96539_, left + 20, top + 24, 0xfff6e6c6, false);
        // These x, width and 21-pixel height values must match the hit boxes in m_6375_, or clicks
        // will land on the wrong tab.
        renderTab(graphics, left + 190, top + 18, 70,
                Component.m_237115_("screen.magicweapons.recipe_scroll.tab.recipes"), selectedTab == Tab.RECIPES);
        renderTab(graphics, left + 266, top + 18, 79,
                Component.m_237115_("screen.magicweapons.recipe_scroll.tab.mechanics"), selectedTab == Tab.MECHANICS);

        if (selectedTab == Tab.RECIPES) {
            renderRecipePage(graphics, left, top, mouseX, mouseY);
        } else {
            renderMechanicPage(graphics, left, top, mouseX, mouseY);
        }

        // The label shows pages as 1-based, e.g. pageIndex 0 of 4 reads as page 1 of 4.
        int pages = pageCount();
        Component page = Component.m_237110_("screen.magicweapons.recipe_scroll.page",
                pageIndex + 1, pages);
        Component controls = Component.m_237115_("screen.magicweapons.recipe_scroll.controls");
        graphics.m_280614_(this.f_96547_, page, left + 20, top + 220, 0xfff6e6c6, false);
        // Right-aligned, so the text ends 20 pixels inside the panel's right edge whatever its
        // translated length.
        graphics.m_280614_(this.f_96547_, controls,
                left + PANEL_WIDTH - 20 - this.f_96547_.m_92852_(controls), top + 220, 0xffd8c2e5, false);

        // The tooltip is drawn after super so that it lies above everything else this frame.
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        if (!hovered.m_41619_()) {
            graphics.m_280153_(this.f_96547_, hovered, mouseX, mouseY);
        }
    }

    /**
     * Draws a 21-pixel-tall rectangle with a 1-pixel border and a centred label; selected only
     * picks the palette.
     */
    private void renderTab(GuiGraphics graphics, int x, int y, int tabWidth, Component label, boolean selected) {
        int border = selected ? 0xffd17b45 : 0xff65556c;
        int background = selected ? 0xff8d4d32 : 0xff3a2e40;
        int textColor = selected ? 0xffffe2bf : 0xffd8c9de;
        graphics.m_280509_(x, y, x + tabWidth, y + 21, border);
        graphics.m_280509_(x + 1, y + 1, x + tabWidth - 1, y + 20, background);
        drawCenteredNoShadow(graphics, label, x + tabWidth / 2, y + 7, textColor);
    }

    private void renderRecipePage(GuiGraphics graphics, int left, int top, int mouseX, int mouseY) {
        // The first recipe page is the getting-started page; altar recipes follow from page 1 on.
        if (pageIndex == 0) {
            renderGettingStarted(graphics, left, top, mouseX, mouseY);
            return;
        }
        // Page 1 starts at entry 0; e.g. pageIndex 2 gives first = 3 and shows entries 3, 4 and 5,
        // and the loop stops early, so the last page may show one or two rows.
        int first = (pageIndex - 1) * ROWS_PER_PAGE;
        for (int i = 0; i < ROWS_PER_PAGE && first + i < recipes.size(); i++) {
            renderRecipe(graphics, recipes.get(first + i), left + 18, top + 48 + i * ROW_HEIGHT, mouseX, mouseY);
        }
    }

    private void renderGettingStarted(GuiGraphics graphics, int left, int top, int mouseX, int mouseY) {
        // Same 324-pixel-wide backdrop as a recipe row and as the mechanic pages, covering the
        // whole content band.
        graphics.m_280509_(left + 18, top + 48, left + 342, top + 210, 0x332d1e42);
        Component heading = Component.m_237115_("screen.magicweapons.recipe_scroll.getting_started.title");
        Component introduction = Component.m_237115_("screen.magicweapons.recipe_scroll.getting_started.intro");
        drawCenteredNoShadow(graphics, heading, left + 180, top + 58, 0xff24152e);
        drawCenteredWrapped(graphics, introduction, left + 180, top + 74, 306, 0xff604d68);

        // The grid is three 16-pixel cells on a 17-pixel pitch, 51 pixels in all, which is why its
        // border runs from -1 to +51.
        int gridX = left + 82;
        int gridY = top + 119;
        drawCenteredNoShadow(graphics,
                Component.m_237115_("screen.magicweapons.recipe_scroll.getting_started.crafting_table"),
                gridX + 25, top + 103, 0xff49315a);

        graphics.m_280509_(gridX - 1, gridY - 1, gridX + 51, gridY + 51, 0xff3a2a42);
        // Fixed crafting pattern in row-major cells: the four corners share one item, the centre
        // and bottom-middle cells differ, and cells 1, 3 and 5 stay empty.
        ItemStack[] ingredients = emptyGrid();
        ingredients[0] = new ItemStack(Items.f_41999_);
        ingredients[2] = new ItemStack(Items.f_41999_);
        ingredients[4] = new ItemStack(Items.f_151049_);
        ingredients[6] = new ItemStack(Items.f_41999_);
        ingredients[7] = new ItemStack(Items.f_42517_);
        ingredients[8] = new ItemStack(Items.f_41999_);
        for (int index = 0; index < ingredients.length; index++) {
            // Row-major cell position, e.g. index 5 is column 2, row 1, drawn at (gridX + 34,
            // gridY + 17).
            int cellX = gridX + (index % 3) * 17;
            int cellY = gridY + (index / 3) * 17;
            graphics.m_280509_(cellX, cellY, cellX + 16, cellY + 16, 0x66766172);
            if (!ingredients[index].m_41619_()) {
                graphics.m_280480_(ingredients[index], cellX, cellY);
                // Empty cells never set hovered, so no tooltip appears over blank slots.
                if (inside(mouseX, mouseY, cellX, cellY, 16, 16)) {
                    hovered = ingredients[index];
                }
            }
        }

        // The arrow and the result slot sit level with the middle grid row, since resultY is gridY
        // + 17.
        drawArrow(graphics, gridX + 69, gridY + 24, gridX + 132, 0xff9b5b36);
        int resultX = gridX + 148;
        int resultY = gridY + 17;
        drawCenteredNoShadow(graphics,
                Component.m_237115_("screen.magicweapons.recipe_scroll.getting_started.result"),
                resultX + 8, top + 103, 0xff49315a);
        graphics.m_280509_(resultX - 2, resultY - 2, resultX + 18, resultY + 18, 0xff3a2a42);
        graphics.m_280509_(resultX - 1, resultY - 1, resultX + 17, resultY + 17, 0x66766172);
        ItemStack altar = new ItemStack(ModItems.MAGIC_ALTAR.get());
        graphics.m_280480_(altar, resultX, resultY);
        if (inside(mouseX, mouseY, resultX, resultY, 16, 16)) {
            hovered = altar;
        }
    }

    private void renderRecipe(GuiGraphics graphics, GuideEntry recipe, int x, int y, int mouseX, int mouseY) {
        // One pixel shorter than ROW_HEIGHT, which leaves a gap between stacked rows.
        graphics.m_280509_(x, y, x + 324, y + ROW_HEIGHT - 1, 0x332d1e42);

        ItemStack result = recipe.result();
        graphics.m_280480_(result, x + 5, y + 17);
        graphics.m_280370_(this.f_96547_, result, x + 5, y + 17);
        graphics.m_280614_(this.f_96547_, recipe.title(), x + 25, y + 21, 0xff24152e, false);

        // The 3x3 grid starts 244 pixels in, so it ends at x + 295 inside the 324-pixel row, clear
        // of the title text at x + 25.
        int gridX = x + 244;
        int gridY = y + 1;
        graphics.m_280509_(gridX - 1, gridY - 1, gridX + 51, gridY + 51, 0xff3a2a42);
        for (int index = 0; index < 9; index++) {
            int cellX = gridX + (index % 3) * 17;
            int cellY = gridY + (index / 3) * 17;
            graphics.m_280509_(cellX, cellY, cellX + 16, cellY + 16, 0x66766172);
            // Relies on fromAltarRecipe always producing a nine-element list.
            ItemStack ingredientStack = recipe.ingredients().get(index);
            if (!ingredientStack.m_41619_()) {
                graphics.m_280480_(ingredientStack, cellX, cellY);
                if (inside(mouseX, mouseY, cellX, cellY, 16, 16)) {
                    hovered = ingredientStack;
                }
            }
        }

        if (inside(mouseX, mouseY, x + 5, y + 17, 16, 16)) {
            hovered = result;
        }
    }

    private void renderMechanicPage(GuiGraphics graphics, int left, int top, int mouseX, int mouseY) {
        if (mechanics.isEmpty()) {
            return;
        }
        // Clamped to the last page, so a pageIndex past the end shows the final page instead of
        // throwing.
        MechanicPage page = mechanics.get(Math.min(pageIndex, mechanics.size() - 1));
        graphics.m_280509_(left + 18, top + 48, left + 342, top + 210, 0x332d1e42);
        drawCenteredNoShadow(graphics, page.title(), left + 180, top + 58, 0xff24152e);
        drawCenteredWrapped(graphics, page.introduction(), left + 180, top + 73, 300, 0xff604d68);

        int firstCenter = left + 58;
        int iconTop = top + 104;
        for (int index = 0; index < page.steps().size(); index++) {
            MechanicStep step = page.steps().get(index);
            // Steps are 80 pixels apart, e.g. four steps centre on left + 58, 138, 218 and 298; an
            // arrow runs from centre + 25 to centre + 55, across the gap between one 42-pixel box
            // and the next.
            int centerX = firstCenter + index * 80;
            // The last step gets no arrow after it.
            if (index < page.steps().size() - 1) {
                drawArrow(graphics, centerX + 25, iconTop + 11, centerX + 55, 0xff9b5b36);
            }

            graphics.m_280509_(centerX - 21, iconTop - 5, centerX + 21, iconTop + 27, 0xff3a2a42);
            graphics.m_280509_(centerX - 20, iconTop - 4, centerX + 20, iconTop + 26, 0x66766172);
            // One icon is centred at centerX - 8; two icons go at -17 and +1, 18 pixels apart, so
            // both fit inside the 40-pixel box.
            if (step.secondary().m_41619_()) {
                graphics.m_280480_(step.primary(), centerX - 8, iconTop + 2);
                graphics.m_280370_(this.f_96547_, step.primary(), centerX - 8, iconTop + 2);
                if (inside(mouseX, mouseY, centerX - 8, iconTop + 2, 16, 16)) {
                    hovered = step.primary();
                }
            } else {
                graphics.m_280480_(step.primary(), centerX - 17, iconTop + 2);
                graphics.m_280480_(step.secondary(), centerX + 1, iconTop + 2);
                if (inside(mouseX, mouseY, centerX - 17, iconTop + 2, 16, 16)) {
                    hovered = step.primary();
                }
                if (inside(mouseX, mouseY, centerX + 1, iconTop + 2, 16, 16)) {
                    hovered = step.secondary();
                }
            }
            // Captions wrap at 72 pixels, narrower than the 80-pixel step spacing, so neighbouring
            // captions do not touch.
            drawCenteredWrapped(graphics, step.caption(), centerX, iconTop + 32, 72, 0xff24152e);
        }

        drawCenteredWrapped(graphics, page.note(), left + 180, top + 174, 306, 0xff49315a);
    }

    /**
     * Builds the arrow from three rectangles: a 2-pixel shaft ending 4 pixels short of endX, an
     * 8-pixel-tall barb just before that point, and a 4-pixel-square tip reaching endX.
     */
    private void drawArrow(GuiGraphics graphics, int startX, int y, int endX, int color) {
        graphics.m_280509_(startX, y, endX - 4, y + 2, color);
        graphics.m_280509_(endX - 7, y - 3, endX - 4, y + 5, color);
        graphics.m_280509_(endX - 4, y - 1, endX, y + 3, color);
    }

    /**
     * Each wrapped line is centred on its own width and placed 10 pixels below the previous one,
     * so long text grows downward from startY.
     */
    private void drawCenteredWrapped(GuiGraphics graphics, Component text, int centerX, int startY,
                                     int maxWidth, int color) {
        List<FormattedCharSequence> lines = this.f_96547_.m_92923_(text, maxWidth);
        for (int index = 0; index < lines.size(); index++) {
            FormattedCharSequence line = lines.get(index);
            graphics.m_280649_(this.f_96547_, line,
                    centerX - this.f_96547_.m_92724_(line) / 2, startY + index * 10, color, false);
        }
    }

    private void drawCenteredNoShadow(GuiGraphics graphics, Component text, int centerX, int y, int color) {
        graphics.m_280614_(this.f_96547_, text,
                centerX - this.f_96547_.m_92852_(text) / 2, y, color, false);
    }

    /**
     * A shaped recipe is copied into the top-left of the 3x3 grid, e.g. in a 2-wide recipe
     * ingredient index 3 (row 1, column 1) lands in cell 1 * 3 + 1 = 4; a shapeless one fills
     * cells in order, stopping at nine.
     */
    private GuideEntry fromAltarRecipe(MagicAltarRecipe recipe) {
        ItemStack[] grid = emptyGrid();
        if (recipe.isShaped()) {
            for (int row = 0; row < recipe.height(); row++) {
                for (int column = 0; column < recipe.width(); column++) {
                    int ingredientIndex = row * recipe.width() + column;
                    // Only the first matching stack of each ingredient is shown, never its
                    // alternatives.
                    grid[row * 3 + column] = firstChoice(recipe.ingredientAt(ingredientIndex));
                }
            }
        } else {
            for (int index = 0; index < Math.min(9, recipe.m_7527_().size()); index++) {
                grid[index] = firstChoice(recipe.ingredientAt(index));
            }
        }
        // Reads the level without a null check, which holds because this is called only from the
        // guarded branch of setup.
        ItemStack result = recipe.m_8043_(f_96541_.f_91073_.m_9598_());
        return new GuideEntry(result, result.m_41786_(), Arrays.asList(grid));
    }

    /**
     * Five pages in this order, so the mechanics tab always counts five pages.
     */
    private List<MechanicPage> createMechanicPages() {
        return List.of(
                mechanicPage("low_mana", new ItemStack(ModItems.MAGIC_DUST.get()),
                        new ItemStack(ModItems.WEAK_MANA_BOTTLE.get(), 3)),
                mechanicPage("high_mana", new ItemStack(ModItems.MAGIC_CORE.get()),
                        new ItemStack(ModItems.MANA_BOTTLE.get(), 3)),
                lightningPage(false),
                lightningPage(true),
                staffSpellPage());
    }

    /**
     * Both mana pages share the mana intro key, while their title and note keys are built from
     * type; any type other than "low_mana" gets the drop_core caption.
     */
    private MechanicPage mechanicPage(String type, ItemStack catalyst, ItemStack result) {
        return new MechanicPage(
                Component.m_237115_("screen.magicweapons.recipe_scroll.mechanic." + type + ".title"),
                Component.m_237115_("screen.magicweapons.recipe_scroll.mechanic.mana.intro"),
                List.of(
                        step(new ItemStack(ModItems.MAGIC_BASIN.get()), "basin"),
                        step(new ItemStack(Items.f_42447_), "add_water"),
                        step(catalyst, type.equals("low_mana") ? "drop_dust" : "drop_core"),
                        step(result, "collect_mana")),
                Component.m_237115_("screen.magicweapons.recipe_scroll.mechanic." + type + ".note"));
    }

    /**
     * The charged variant swaps the third step for a two-icon step and changes the result and the
     * title and note keys; the other three steps are shared.
     */
    private MechanicPage lightningPage(boolean charged) {
        ItemStack result = new ItemStack(charged
                ? ModItems.CHARGED_LIGHTNING_BOTTLE.get()
                : ModItems.BOTTLED_LIGHTNING.get());
        // The two-icon step is built directly because step() would always leave the second icon
        // empty.
        MechanicStep third = charged
                ? new MechanicStep(new ItemStack(Items.f_42590_), new ItemStack(Items.f_42451_),
                Component.m_237115_("screen.magicweapons.recipe_scroll.mechanic.step.bottle_redstone"))
                : step(new ItemStack(Items.f_42590_), "drop_bottle");
        String type = charged ? "charged_lightning" : "lightning";
        return new MechanicPage(
                Component.m_237115_("screen.magicweapons.recipe_scroll.mechanic." + type + ".title"),
                Component.m_237115_("screen.magicweapons.recipe_scroll.mechanic.lightning.intro"),
                List.of(
                        step(new ItemStack(ModItems.MAGIC_ALTAR.get()), "altar"),
                        step(new ItemStack(ModItems.MAGIC_CORE.get()), "drop_core"),
                        third,
                        step(result, "collect_bottle")),
                Component.m_237115_("screen.magicweapons.recipe_scroll.mechanic." + type + ".note"));
    }

    private MechanicPage staffSpellPage() {
        ItemStack enchantedStaff = new ItemStack(ModItems.D_STAFF.get());
        // The final step writes "spark" under the key "magicweapons_spells" in the staff's tag, so
        // the finished staff differs from the plain one shown in step two.
        enchantedStaff.m_41784_().m_128359_("magicweapons_spells", "spark");
        return new MechanicPage(
                Component.m_237115_("screen.magicweapons.recipe_scroll.mechanic.staff_spells.title"),
                Component.m_237115_("screen.magicweapons.recipe_scroll.mechanic.staff_spells.intro"),
                List.of(
                        step(new ItemStack(ModItems.MAGIC_FORGE.get()), "forge"),
                        step(new ItemStack(ModItems.D_STAFF.get()), "insert_staff"),
                        new MechanicStep(new ItemStack(ModItems.SPARK_BOOK.get()),
                                new ItemStack(ModItems.MAGIC_DUST.get()),
                                Component.m_237115_("screen.magicweapons.recipe_scroll.mechanic.step.book_dust")),
                        step(enchantedStaff, "take_staff")),
                Component.m_237115_("screen.magicweapons.recipe_scroll.mechanic.staff_spells.note"));
    }

    /**
     * Builds a single-icon step whose caption key is the shared step prefix plus the caption
     * suffix.
     */
    private MechanicStep step(ItemStack stack, String caption) {
        return new MechanicStep(stack, ItemStack.f_41583_,
                Component.m_237115_("screen.magicweapons.recipe_scroll.mechanic.step." + caption));
    }

    /**
     * Filling with the empty stack rather than leaving nulls lets callers test cells for emptiness
     * without null checks.
     */
    private static ItemStack[] emptyGrid() {
        ItemStack[] grid = new ItemStack[9];
        Arrays.fill(grid, ItemStack.f_41583_);
        return grid;
    }

    /**
     * An ingredient that matches no stacks shows as a blank cell.
     */
    private static ItemStack firstChoice(Ingredient ingredient) {
        ItemStack[] choices = ingredient.m_43908_();
        return choices.length == 0 ? ItemStack.f_41583_ : choices[0];
    }

    /**
     * Half-open bounds, e.g. a 16-pixel cell at x = 100 covers 100 up to 115.
     */
    private static boolean inside(double mouseX, double mouseY, int x, int y, int width, int height) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    /**
     * The recipe tab has the getting-started page plus ceil(n / 3) recipe pages, e.g. 7 recipes
     * give 1 + 9 / 3 = 4 and none gives 1; the mechanics tab never reports fewer than 1.
     */
    private int pageCount() {
        return selectedTab == Tab.RECIPES
                ? 1 + (recipes.size() + ROWS_PER_PAGE - 1) / ROWS_PER_PAGE
                : Math.max(1, mechanics.size());
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        int left = (this.f_96543_ - PANEL_WIDTH) / 2;
        int top = (this.f_96544_ - PANEL_HEIGHT) / 2;
        // Clicking a tab always returns to its first page, even when it is already selected, and
        // the click is consumed.
        if (inside(mouseX, mouseY, left + 190, top + 18, 70, 21)) {
            selectedTab = Tab.RECIPES;
            pageIndex = 0;
            return true;
        }
        if (inside(mouseX, mouseY, left + 266, top + 18, 79, 21)) {
            selectedTab = Tab.MECHANICS;
            pageIndex = 0;
            return true;
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        int pages = pageCount();
        // Scrolling down (negative delta) goes forward and scrolling up goes back, clamped to the
        // current tab's range; the event is consumed either way.
        if (delta < 0) {
            pageIndex = Math.min(pageIndex + 1, pages - 1);
        } else if (delta > 0) {
            pageIndex = Math.max(pageIndex - 1, 0);
        }
        return true;
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}

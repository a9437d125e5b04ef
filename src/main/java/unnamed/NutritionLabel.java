package unnamed;

public final class NutritionLabel {
    public String name = "";
    public String brand = "";
    public String cuisine = "";
    public String servingSize = "";
    public String protein = "";
    public String carbs = "";
    public String fat = "";
    public String fiber = "";
    public String sodium = "";
    public String calories = "";
    public String sugars = "";
    public String vitamins = "";
    public String minerals = "";
    public String notes = "";
    public String source = "";
    public String[][] cells = null;
    public int columns = 16;

    public final String serialize() {
        String table = "";
        if (this.cells != null) {
            // each row is written with exactly "columns" cells
            String rows = "<wtb>";
            for (int row = 0; row < this.cells.length; row++) {
                String line = rows + "<r>";
                for (int column = 0; column < this.columns; column++) {
                    line = line + "<c>" + this.cells[row][column] + "</>";
                }
                rows = line + "</r>";
            }
            table = rows + "</wtb>";
        }

        return "<wt>" + this.name + "</><sth>" + this.brand + "</><stm>" + this.cuisine + "</><sts>" + this.servingSize + "</><tth>" + this.protein + "</><ttm>" + this.carbs + "</><tts>" + this.fat + "</><wr>" + this.fiber + "</><df>" + this.sodium + "</><tc>" + this.calories + "</><tw>" + this.sugars + "</><te>" + this.vitamins + "</><lo>" + this.minerals + "</><eu>" + this.notes + "</><no>" + this.source + "</>" + table;
    }
}

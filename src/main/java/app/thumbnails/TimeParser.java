package app.thumbnails;

public final class TimeParser {
    // Парсит время в формате "H:MM:SS" или "MM:SS" и возвращает секунды
    public static double parseTime(String time) {
        int offset = 0;
        String[] parts = time.split(":");
        double seconds = 0.0;

        if (parts.length == 3) {
            offset = 1;
            seconds += Double.parseDouble(parts[0]) * 3600.0;
        }

        // For example, "01:02:03.5" gives 3600 + 120 + 3.5 = 3723.5. Fractional seconds parse as a
        // double.
        return Double.parseDouble(parts[offset]) * 60.0 + Double.parseDouble(parts[offset + 1]) + seconds;
    }
}

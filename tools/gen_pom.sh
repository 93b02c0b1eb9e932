#!/bin/bash
# Regenerates the dependency list of pom.xml (between generated:begin and generated:end):
# resolves roots.txt (+ test-roots.txt) flat, Gradle-style, with pins.txt, then splices it in.
set -e; cd "$(dirname "$0")"
: "${CENTRAL_URL:?set CENTRAL_URL to the base URL of Maven Central}"; export CENTRAL_URL
python3 resolve_aars.py roots.txt --pins=pins.txt --follow-all > flat-main.tsv
cat roots.txt test-roots.txt > all-roots.txt
python3 resolve_aars.py all-roots.txt --pins=pins.txt --follow-all > flat-all.tsv
python3 gen_deps.py flat-main.tsv flat-all.tsv > deps.xml
sed -i -e '/generated:begin/r deps.xml' -e '/generated:begin/,/generated:end/{//!d}' ../pom.xml
rm deps.xml all-roots.txt flat-main.tsv flat-all.tsv
